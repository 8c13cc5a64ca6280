/*
 * Feeds each animated value to the AuroraListView as a scroll offset, one call per animation
 * frame.
 */
package aurora.lib.widget;

import android.animation.ValueAnimator;

class ListAnimatorUpdateHandler
  implements ValueAnimator.AnimatorUpdateListener
{
  final AuroraListView list;

  ListAnimatorUpdateHandler(AuroraListView list)
  {
    this.list = list;
  }

  public void onAnimationUpdate(ValueAnimator animator) {
    // The animator must produce Integer values, for example one built with ValueAnimator.ofInt;
    // any other type fails this cast.
    int offset = ((Integer)animator.getAnimatedValue()).intValue();
    this.list.applyScrollOffset(offset);
  }
}
