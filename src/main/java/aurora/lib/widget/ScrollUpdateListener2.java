package aurora.lib.widget;

import android.animation.ValueAnimator;

class ScrollUpdateListener2 implements android.animation.ValueAnimator.AnimatorUpdateListener {

    final TouchScroller scroller;

    ScrollUpdateListener2(TouchScroller touchListView2) {
        scroller = touchListView2;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Mirrors each animated scrollY into scrollOffset.
        scroller.scrollOffset = (Integer) ((Integer) animation.getAnimatedValue()).intValue();
    }

}
