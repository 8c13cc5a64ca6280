package aurora.lib.widget;

import android.animation.ValueAnimator;

/**
 * Keeps the scroller's scrollOffset in step with an animator; that animator must produce Integer
 * values.
 */
class ScrollOffsetUpdateListener implements android.animation.ValueAnimator.AnimatorUpdateListener {

    final TouchScroller scroller;

    ScrollOffsetUpdateListener(TouchScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Mirrors each animated scrollY into scrollOffset.
        scroller.scrollOffset = (Integer) animation.getAnimatedValue();
    }

}
