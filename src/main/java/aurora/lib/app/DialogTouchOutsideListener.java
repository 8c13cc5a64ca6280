/*
 * On each finger-up, asks the dialog whether the raw touch lies outside the centred panel. If it
 * does, the touch is consumed, and the dialog is dismissed only when the shared TouchOutsideState
 * allows it. Other events pass through unconsumed.
 */
package aurora.lib.app;

import android.view.MotionEvent;
import android.view.View;

class DialogTouchOutsideListener implements View.OnTouchListener{

    final AuroraAlertDialog dialog;

    private final View view;

    DialogTouchOutsideListener(AuroraAlertDialog dialog, View view) {
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!(event.getAction() == MotionEvent.ACTION_UP))
            return false;
        if (dialog.isTouchOutside(event, view)) {
            if (dialog.touchOutsideState != null &&
                    dialog.touchOutsideState.canceledOnTouchOutside
                    ) {
                dialog.dismiss();
            }
            return true;
        }
        return false;
    }


}
