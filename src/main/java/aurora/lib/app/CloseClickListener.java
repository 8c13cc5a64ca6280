/*
 * Close button click: leaves search mode on the activity, then notifies its searchBackCallback if
 * one is set, ignoring the callback's result.
 */
package aurora.lib.app;

import android.view.View;

class CloseClickListener implements View.OnClickListener{

    final AuroraActivity activity;

    CloseClickListener(AuroraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitSearch();
        if (activity.searchBackCallback != null) {
            activity.searchBackCallback.onSearchBackPressed();
        }
    }


}
