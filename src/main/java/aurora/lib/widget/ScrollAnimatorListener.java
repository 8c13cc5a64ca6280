/*
 * Tells its TouchScroller that a spring-back animation has finished by calling onFlingFinished on
 * end; Animator also calls onAnimationEnd after a cancel, so cancelled animations report too.
 */
package aurora.lib.widget;

import android.animation.Animator;

class ScrollAnimatorListener implements android.animation.Animator.AnimatorListener {

    final TouchScroller scroller;

    ScrollAnimatorListener(TouchScroller scroller) {
        this.scroller = scroller;
    }

    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        scroller.onFlingFinished();
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

}
