package aurora.lib.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Mirrors touches on the action bar onto its child views and detects clicks on the target view.
 */
class ActionBarTouchHandler implements View.OnTouchListener {
    final AuroraActionBar bar;

    ActionBarTouchHandler(AuroraActionBar paramAuroraActionBar) {
        this.bar = paramAuroraActionBar;
    }

    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        // Action 0 is ACTION_DOWN. primaryView is used without a null check, so it must exist.
        if (paramMotionEvent.getAction() == 0) {
            this.bar.primaryView.onTouchEvent(paramMotionEvent);
            if (this.bar.secondaryView != null)
                this.bar.secondaryView.onTouchEvent(paramMotionEvent);
            if (this.bar.targetView != null)
                this.bar.targetView.onTouchEvent(paramMotionEvent);
            if (this.bar.accessoryView != null)
                this.bar.accessoryView.onTouchEvent(paramMotionEvent);
        }
        // Action 1 is ACTION_UP. The press state is cleared, and a release that isOutsideTouch does
        // not flag counts as a target click.
        if (paramMotionEvent.getAction() == 1) {
            this.bar.primaryView.setPressed(false);
            if (this.bar.secondaryView != null)
                this.bar.secondaryView.setPressed(false);
            if (this.bar.accessoryView != null)
                this.bar.accessoryView.setPressed(false);
            if (this.bar.targetView != null) {
                this.bar.targetView.setPressed(false);
                if (!this.bar.isOutsideTouch(this.bar.getContext(),
                        paramMotionEvent, this.bar.targetView))
                    this.bar.onTargetClicked();
            }
        }
        // Action 2 is ACTION_MOVE. The pressed look follows whether isOutsideTouch flags the pointer
        // for the target view.
        if ((paramMotionEvent.getAction() == 2) && (this.bar.targetView != null)) {
            if (!this.bar.isOutsideTouch(this.bar.getContext(),
                    paramMotionEvent, this.bar.targetView)) {
                if (this.bar.primaryView != null)
                    this.bar.primaryView.setPressed(true);
                if (this.bar.secondaryView != null)
                    this.bar.secondaryView.setPressed(true);
                if (this.bar.targetView != null)
                    this.bar.targetView.setPressed(true);
                if (this.bar.accessoryView != null)
                    this.bar.accessoryView.setPressed(true);
            } else {
                if (this.bar.primaryView != null)
                    this.bar.primaryView.setPressed(false);
                if (this.bar.secondaryView != null)
                    this.bar.secondaryView.setPressed(false);
                if (this.bar.targetView != null)
                    this.bar.targetView.setPressed(false);
                if (this.bar.accessoryView != null)
                    this.bar.accessoryView.setPressed(false);
            }
        }

        // Returns false, so the touched view still handles the event itself.
        return false;
    }
}
