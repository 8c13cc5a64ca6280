/*
 * Runs when a popup window closes and asks the owning activity to hide its cover view.
 */
package aurora.lib.app;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener{

    final AuroraActivity activity;

    PopupDismissListener(AuroraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.hideCover();
    }


}
