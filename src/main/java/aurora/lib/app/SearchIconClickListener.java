/*
 * Search icon click: passes it to searchIconCallback when one is set and otherwise leaves search
 * mode. With a callback set, search exits only if the callback does so.
 */
package aurora.lib.app;

import android.view.View;

class SearchIconClickListener implements View.OnClickListener{

    final AuroraActivity activity;

    SearchIconClickListener(AuroraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.searchIconCallback != null) {
            activity.searchIconCallback.onSearchIconClick();
        } else {
            activity.exitSearch();
        }
    }


}
