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
            activity.pendingFlag = false;
            break;
        case MotionEvent.ACTION_DOWN:
            activity.cancelButton.setPressed(true);
            break;
        case MotionEvent.ACTION_MOVE:
            // Once a move leaves the cancel button bar, pendingFlag suppresses the action on the
            // following UP.
            if (activity.isTouchOutside(activity, event, activity.cancelButtonBar)) {
                activity.pendingFlag = true;
                activity.cancelButton.setPressed(false);
            }
            break;
        case MotionEvent.ACTION_UP:
            if (!activity.pendingFlag) {
                if (activity.searchIconCallback != null) {
                    activity.searchIconCallback.onSearchIconClick();
                } else {
                    activity.exitSearch();
                }
            }
            // Pressed state and pendingFlag are reset on every UP, as on CANCEL, so the next
            // gesture starts clean.
            activity.cancelButton.setPressed(false);
            activity.pendingFlag = false;
            break;
        }
        return true;
    }


}
