/*
 * Forwards query text events from the search widget to the activity's searchStateListener, first
 * showing searchBackground for empty text and hiding it otherwise. Without a listener nothing
 * changes and false is returned.
 */
package aurora.lib.app;

import android.text.TextUtils;
import android.view.View;

import aurora.lib.widget.OnQueryTextListener;

class SearchQueryListener implements OnQueryTextListener{

    final AuroraActivity activity;

    SearchQueryListener(AuroraActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (activity.searchStateListener != null) {
            // Example: submitting "" or null shows the background and "ab" hides it, since
            // TextUtils.isEmpty treats null as empty.
            if (!TextUtils.isEmpty(query)) {
                activity.searchBackground.setVisibility(View.GONE);
            } else {
                activity.searchBackground.setVisibility(View.VISIBLE);
            }
            return activity.searchStateListener.onQueryTextSubmit(query);
        } else {
            return false;
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (activity.searchStateListener != null) {
            if (!TextUtils.isEmpty(newText)) {
                activity.searchBackground.setVisibility(View.GONE);
            } else {
                activity.searchBackground.setVisibility(View.VISIBLE);
            }
            return activity.searchStateListener.onQueryTextChange(newText);
        } else {
            return false;
        }
    }


}
