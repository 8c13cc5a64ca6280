package aurora.lib.app;

import android.view.MotionEvent;
import android.view.View;

class SearchTouchListener implements View.OnTouchListener{

    final AuroraActivity activity;

    SearchTouchListener(AuroraActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Always consumes the touch, so the cancel button's own click handling never sees these
        // events.
        switch (event.getAction()) {
        case MotionEvent.ACTION_CANCEL:
            activity.cancelButton.setPressed(false);
            activity.movedOutside = false;
            break;
        case MotionEvent.ACTION_DOWN:
            activity.cancelButton.setPressed(true);
            break;
        case MotionEvent.ACTION_MOVE:
            // Once a move leaves the cancel button bar, movedOutside suppresses the action on the
            // following UP.
            if (activity.isTouchOutside(activity, event, activity.cancelButtonBar)) {
                activity.movedOutside = true;
                activity.cancelButton.setPressed(false);
            }
            break;
        case MotionEvent.ACTION_UP:
            if (!activity.movedOutside) {
                if (activity.searchIconCallback != null) {
                    activity.searchIconCallback.onSearchIconClick();
                } else {
                    activity.exitSearch();
                }
            }
            // Pressed state and movedOutside are reset on every UP, as on CANCEL, so the next
            // gesture starts clean.
            activity.cancelButton.setPressed(false);
            activity.movedOutside = false;
            break;
        }
        return true;
    }


}
