/*
 * Tracks a touch gesture on a list and turns dragging into a damped over-scroll offset that
 * springBack then animates back to 0. onTouchEvent keeps the active pointer and the last, previous
 * and start coordinates, then calls empty hooks for down, move, up, cancel and secondary pointers.
 * handleDrag, which onTouchEvent itself never calls, converts movement past a 100 px slop into
 * scrollOffset. springBack animates the view's ScrollY with a DampedInterpolator and reports the
 * end through onFlingFinished; every touch event first cancels a running spring-back.
 */
package aurora.lib.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class TouchScroller {

    protected ListView listView = null;
    protected int lastX = -1;
    protected int lastY = -1;
    /**
     * -1 outside a gesture; ACTION_UP resets it, and ACTION_POINTER_UP is skipped while it is -1.
     */
    protected int startY = -1;
    /**
     * -1 when no pointer is tracked.
     */
    protected int activePointerId = -1;
    protected int previousY = -1;
    protected int previousX = -1;
    /**
     * Set once movement passes the 100 px slop in handleDrag; cleared on the first down and on up.
     */
    protected boolean isDragging = false;
    /**
     * Negative when pulled past the top and positive past the bottom, matching the sign of a
     * view's scrollY; springBack animates from it to 0.
     */
    protected int scrollOffset;
    DampedInterpolator scrollInterpolator;
    protected ObjectAnimator scrollAnimator;

    protected void onTouchDown(int x, int y) {
    }

    protected void onCancel(int x, int y) {
    }

    protected void onUp(int x, int y) {
    }

    protected void onMove(int x, int y) {
    }

    protected void onSecondaryPointerDown(int x, int y) {
    }

    protected void onSecondaryPointerUp(int x, int y) {
    }

    /**
     * When called from onMove, previousY still holds the prior position because onTouchEvent
     * updates it only after the hook returns.
     */
    protected void handleDrag(int y) {
        if (!isDragging) {
            // Dragging starts only more than 100 px from startY; previousY then jumps to y, so
            // this first call adds no step.
            if (Math.abs(y - startY) > 100) {
                startY = y;
                previousY = y;
                isDragging = true;
            } else {
                return;
            }
        }
        // 0 means the finger moved down and 1 means up or not at all, as getScrollDirection
        // decides.
        switch (getScrollDirection(y)) {
            case 0:
                // Pulling past the top drives the offset negative with a factor 0.9985^(250 -
                // offset) that shrinks as the pull grows: at offset 0 a 10 px move gives
                // int(-6.87) = -6, and near -250 the factor is about 0.47.
                if (canOverScrollTop()) {
                    // damped over-scroll
                    scrollOffset = (int) (scrollOffset - (float) (y - previousY) * (float) Math.pow(0.9985, 250.0 - scrollOffset));
                } else if (scrollOffset > 0) {
                    // Undoing a bottom over-scroll moves one to one and stops at 0 rather than
                    // crossing into a top over-scroll.
                    int i = (scrollOffset - (y - previousY));
                    scrollOffset = i > 0 ? i : 0;
                }

                break;

            case 1:
                if (scrollOffset < 0) {
                    // Undoing a top over-scroll likewise moves one to one and stops at 0.
                    int i = (scrollOffset - (y - previousY));
                    scrollOffset = i < 0 ? i : 0;
                } else if (canOverScrollBottom()) {
                    // Same damping as at the top, with the exponent growing as the positive offset
                    // grows.
                    scrollOffset = (int) (scrollOffset - (float) (y - previousY) * (float) Math.pow(0.9985, scrollOffset + 250.0));
                }

                break;

            default:
                break;
        }

    }

    protected int getScrollDirection(int y) {
        // A zero move counts as upward.
        return y - previousY <= 0 ? 1 : 0;
    }

    /**
     * Both checks return false here, so handleDrag only shrinks an existing offset unless a
     * subclass allows over-scroll.
     */
    protected boolean canOverScrollTop() {
        return false;
    }

    protected boolean canOverScrollBottom() {
        return false;
    }

    /**
     * When the active pointer lifts, tracking moves to index 1 if index 0 lifted and to index 0
     * otherwise, taking that pointer's coordinates as the last ones.
     */
    private void handlePointerUp(MotionEvent event) {
        // Index of the pointer this action is about, taken from the action's index bits.
        int i = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        if (event.getPointerId(i) == activePointerId) {
            int j;
            if (i == 0) {
                j = 1;
            } else {
                j = 0;
            }
            lastX = (int) event.getX(j);
            lastY = (int) event.getY(j);
            activePointerId = event.getPointerId(j);
        }
    }

    /**
     * A null view is ignored; ScrollY is animated from scrollOffset to 0 over 500 ms, with each
     * update going to a ScrollOffsetUpdateListener built on this scroller.
     */
    public void springBack(View view) {
        if (view != null) {

            // The property name resolves to the view's setScrollY.
            final ObjectAnimator animator = ObjectAnimator.ofInt(view, "ScrollY",
                    new int[] {
                            scrollOffset, 0
                    });

            animator.addUpdateListener(new ScrollOffsetUpdateListener(this));

            // Created once and reused; reset is needed because the interpolator keeps its step
            // state between animations.
            if (scrollInterpolator == null)
                scrollInterpolator = new DampedInterpolator();

            scrollInterpolator.reset();
            animator.setInterpolator(scrollInterpolator);
            animator.setDuration(500);
            animator.addListener(animatorListener);

            // Kept so cancelAnimation and the next touch event can stop it.
            scrollAnimator = animator;
            animator.start();

        }
    }

    public void cancelAnimation() {
        if (scrollAnimator != null && scrollAnimator.isRunning()){ 
            scrollAnimator.cancel();
        }
    }

    /**
     * One listener shared by every spring-back; its end callback calls onFlingFinished, also after
     * a cancel.
     */
    Animator.AnimatorListener animatorListener = new ScrollAnimatorListener(this);

    protected void onFlingFinished() {
    }

    public void setScrollOffset(int i) {
        scrollOffset = i;
    }

    /**
     * The most recent event given to onTouchEvent, available to the hooks.
     */
    protected MotionEvent lastEvent;

    public void onTouchEvent(MotionEvent event) {

        // Action code with the pointer index bits masked off.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        event.getPointerCount();

        this.lastEvent = event;
        // Any touch stops a running spring-back, so a new gesture interrupts the return animation.
        cancelAnimation();

        switch (action) {
            // The new pointer becomes the active one.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                activePointerId = event.getPointerId(pointerIndex);

                lastX = (int) event.getX(pointerIndex);
                lastY = (int) event.getY(pointerIndex);

                previousY = lastY;
                previousX = lastX;

                // Each down, first or secondary, restarts the slop measurement at the new
                // pointer's y.
                startY = lastY;

                // isDragging is reset only for the first pointer, so a second pointer keeps a drag
                // going.
                if (action == MotionEvent.ACTION_DOWN) {
                    isDragging = false;
                    onTouchDown(lastX, lastY);
                }

                if (action == MotionEvent.ACTION_POINTER_DOWN)
                    onSecondaryPointerDown(lastX, lastY);

                break;

            // Ignored when no gesture is in progress.
            case MotionEvent.ACTION_POINTER_UP:
                if (startY != -1) {
                    handlePointerUp(event);
                    onSecondaryPointerUp(lastX, lastY);
                    // Previous coordinates jump to the remaining pointer so the next move computes
                    // no step from the lifted pointer's position.
                    previousY = lastY;
                    previousX = lastX;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                int m = 0;
                // If the active pointer is missing from this event, pointer 0 is read and becomes
                // the active one.
                int l = event.findPointerIndex(activePointerId);
                if (l == -1)
                    activePointerId = event.getPointerId(0);
                else
                    m = l;
                
                lastX = (int) event.getX(m);
                lastY = (int) event.getY(m);

                // Covers a move that arrives with no recorded down, so startY has a starting
                // point.
                if (startY == -1)
                    startY = lastY;

                onMove(lastX, lastY);
                // Updated only after onMove, so the hook sees the prior position in previousY.
                previousY = lastY;
                previousX = lastX;

                break;

            // State is left for onCancel to handle.
            case MotionEvent.ACTION_CANCEL:
                onCancel(lastX, lastY);
                break;

            // All tracking state is reset to -1 for the next gesture.
            case MotionEvent.ACTION_UP:
                // getX() and getY() read the first pointer index.
                lastX = (int) event.getX();
                lastY = (int) event.getY();

                // onUp runs before the reset, so it still sees startY, the previous coordinates
                // and isDragging from this gesture.
                onUp(lastX, lastY);
                startY = -1;
                previousY = -1;
                previousX = -1;
                activePointerId = -1;
                isDragging = false;
                break;

            default:
                break;
        }

    }
}
