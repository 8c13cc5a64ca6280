/*
 * Finishes the search-open animation on the activity. It focuses the search view, clears the
 * searching flag and every animation left on the search views and action bar views, and restores
 * the search bar background: the activity's saved default, or the bundled drawable.
 */
package aurora.lib.app;

import android.view.animation.Animation;

import aurora.lib.widget.ActionBarMode;

import com.quatetix.R;

class SearchAnimationListener implements Animation.AnimationListener{

    final AuroraActivity activity;

    SearchAnimationListener(AuroraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.searchView.getFocus();
        activity.searchAnimating = false;
        activity.cancelButton.clearAnimation();
        activity.searchRootView.clearAnimation();
        activity.searchContainer.clearAnimation();
        if (activity.defaultBackground != null) {
            activity.searchBar.setBackground(activity.defaultBackground);
        } else {
            activity.searchBar
                    .setBackgroundResource(R.drawable.aurora_activity_searchbar_bg);
        }
        // The content type decides which action bar pair carries animations; the custom host and
        // bar are used for NEW_COSTOM.
        if (activity.contentType == ActionBarMode.NEW_COSTOM) {
            activity.customActionBarHost.clearAnimation();
            activity.customActionBar.clearAnimation();
        } else {
            activity.actionBarHost.clearAnimation();
            activity.actionBar.clearAnimation();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
