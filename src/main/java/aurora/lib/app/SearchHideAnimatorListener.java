/*
 * Completes hiding search once the animator ends. It resets the search view only while the action
 * bar is visible, hides the search container and background, and clears leftover animations and
 * the searching flag. It then restores the search bar background and tells the visibility listener
 * that search has closed.
 */
package aurora.lib.app;

import android.animation.Animator;
import android.view.View;

import com.quatetix.R;

class SearchHideAnimatorListener implements Animator.AnimatorListener{

    final AuroraActivity activity;

    SearchHideAnimatorListener(AuroraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (activity.actionBarVisible) {
            activity.searchView.reset();
        }
        activity.searchContainer.setVisibility(View.GONE);
        activity.searchBackground.setVisibility(View.GONE);
        activity.cancelButton.clearAnimation();
        activity.searchRootView.clearAnimation();
        activity.searchContainer.clearAnimation();
        // searchAnimating is cleared only once the animation ends, not when it starts.
        activity.searchAnimating = false;
        // Falls back to the bundled search bar drawable when the activity has no saved default
        // background.
        if (activity.defaultBackground != null) {
            activity.searchBar.setBackground(activity.defaultBackground);
        } else {
            activity.searchBar
                    .setBackgroundResource(R.drawable.aurora_activity_searchbar_bg);
        }
        // onSearchClose runs last, so listeners see the search views already hidden.
        if (activity.visibilityListener != null) {
            activity.visibilityListener.onSearchClose();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

}
