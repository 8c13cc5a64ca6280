/*
 * Makes the action bar's back button, icon and label act as one pressable target, and runs the
 * back action on release. On press, the down event is forwarded to each of the three views. On
 * release, all three are unpressed before the hit test runs. While dragging, all three get the
 * same pressed state. It returns false, so the event is never consumed and the touched view's own
 * handling still runs.
 */
package aurora.lib.widget;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class BackButtonTouchListener implements View.OnTouchListener {
    final AuroraActionBar actionBar;

	BackButtonTouchListener(AuroraActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            Log.e("222222", "--backButtonChangeListener_custom--ACTION_DOWN--");
            // Forwarding ACTION_DOWN lets each view run its own press handling, so the icon and
            // label show pressed together with the button; the icon and label are skipped when
            // null.
            actionBar.backButton.onTouchEvent(motionEvent);
            if (actionBar.backButtonIcon != null) {
                actionBar.backButtonIcon.onTouchEvent(motionEvent);
            }

            if (actionBar.backButtonLabel != null) {
                actionBar.backButtonLabel.onTouchEvent(motionEvent);
            }
        }

        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            Log.e("222222", "--backButtonChangeListener_custom--ACTION_UP--");
            // Pressed state is cleared before the click decision, so the views are released
            // whether the finger lifts inside or outside.
            actionBar.backButton.setPressed(false);
            if (actionBar.backButtonIcon != null) {
                actionBar.backButtonIcon.setPressed(false);
            }

            if (actionBar.backButtonLabel != null) {
                actionBar.backButtonLabel.setPressed(false);
            }

            // The result of isOutsideTouch for either the button or the icon alone decides whether
            // onBackButtonClicked is called.
            if (!actionBar.isOutsideTouch(actionBar.getContext(), motionEvent, actionBar.backButton)
                    || !actionBar.isOutsideTouch(actionBar.getContext(), motionEvent, actionBar.backButtonIcon)) {
                actionBar.onBackButtonClicked();
            }
        }

        // While dragging, pressed state follows whether isOutsideTouch holds for both the button and
        // the icon.
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            // Both views must report an outside touch for the group to show unpressed, so dragging
            // off the button but still over the icon keeps all three pressed.
            if (actionBar.isOutsideTouch(actionBar.getContext(), motionEvent, actionBar.backButton)
                    && actionBar.isOutsideTouch(actionBar.getContext(), motionEvent, actionBar.backButtonIcon)) {
                if (actionBar.backButton != null) {
                    actionBar.backButton.setPressed(false);
                }

                if (actionBar.backButtonIcon != null) {
                    actionBar.backButtonIcon.setPressed(false);
                }

                if (actionBar.backButtonLabel != null) {
                    actionBar.backButtonLabel.setPressed(false);
                }
            } else {
                if (actionBar.backButton != null) {
                    actionBar.backButton.setPressed(true);
                }

                if (actionBar.backButtonIcon != null) {
                    actionBar.backButtonIcon.setPressed(true);
                }

                if (actionBar.backButtonLabel != null) {
                    actionBar.backButtonLabel.setPressed(true);
                }
            }
        }
        return false;
    }

}
