/*
 * Routes touches on the action bar to its child views. A press is passed on as a raw touch event
 * to each child that exists. A move presses or releases every child at once, depending on whether
 * the bar's isOutsideTouch check flags the pointer against the target view. A release clears the
 * pressed state and may fire the bar's target click. All state lives in the shared
 * AuroraActionBar; the handler holds only the reference to it.
 */
package aurora.lib.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Needs an AuroraActionBar that exposes the four child views, isOutsideTouch and onTargetClicked.
 */
class ActionBarTouchHandler implements View.OnTouchListener {
    final AuroraActionBar bar;

    ActionBarTouchHandler(AuroraActionBar bar) {
        this.bar = bar;
    }

    /**
     * The three action checks are independent ifs, so a single event can match at most one of
     * them; any other action, such as ACTION_CANCEL, leaves the pressed state as it is.
     */
    public boolean onTouch(View view, MotionEvent event) {
        // On ACTION_DOWN primaryView is used without a null check, so it must exist.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.bar.primaryView.onTouchEvent(event);
            if (this.bar.secondaryView != null)
                this.bar.secondaryView.onTouchEvent(event);
            if (this.bar.targetView != null)
                this.bar.targetView.onTouchEvent(event);
            if (this.bar.accessoryView != null)
                this.bar.accessoryView.onTouchEvent(event);
        }
        // On ACTION_UP the press state is cleared, and a release that isOutsideTouch does
        // not flag counts as a target click.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // As on ACTION_DOWN, primaryView is used here without a check, so it must be non-null
            // for a release too.
            this.bar.primaryView.setPressed(false);
            if (this.bar.secondaryView != null)
                this.bar.secondaryView.setPressed(false);
            if (this.bar.accessoryView != null)
                this.bar.accessoryView.setPressed(false);
            // A target click can only fire when a target view exists; without one, a release just
            // clears the pressed state.
            if (this.bar.targetView != null) {
                this.bar.targetView.setPressed(false);
                if (!this.bar.isOutsideTouch(this.bar.getContext(),
                        event, this.bar.targetView))
                    this.bar.onTargetClicked();
            }
        }
        // On ACTION_MOVE the pressed look follows whether isOutsideTouch flags the pointer
        // for the target view.
        if ((event.getAction() == MotionEvent.ACTION_MOVE) && (this.bar.targetView != null)) {
            // Both branches touch all four views, so the primary, secondary and accessory views
            // always show the same pressed state as the target.
            if (!this.bar.isOutsideTouch(this.bar.getContext(),
                    event, this.bar.targetView)) {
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

        // Returning false leaves the event unconsumed, so Android still passes it to the touched
        // view's own onTouchEvent.
        return false;
    }
}
