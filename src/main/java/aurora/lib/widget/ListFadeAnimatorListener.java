/*
 * Finishes a slide animation on an AuroraListView: whether it ends or is cancelled, it sets the
 * slide state to 2 and reports slidePosition to the list's stateListener through onExpand. Start
 * and repeat are ignored.
 */
package aurora.lib.widget;

import android.animation.Animator;

class ListFadeAnimatorListener
  implements Animator.AnimatorListener
{
  final AuroraListView list;

  ListFadeAnimatorListener(AuroraListView list)
  {
    this.list = list;
  }

  public void onAnimationCancel(Animator animation)
  {
    // Cancel is handled like end, so the list settles in state 2 either way; Android's
    // Animator.cancel also calls onAnimationEnd afterwards, so a cancel reports onExpand twice.
    this.list.setSlideState(2);

    if (this.list.stateListener != null)
      this.list.stateListener.onExpand(this.list.slidePosition);
  }

  public void onAnimationEnd(Animator animation) {
    this.list.setSlideState(2);

    if (this.list.stateListener != null)
      this.list.stateListener.onExpand(this.list.slidePosition);
  }

  public void onAnimationRepeat(Animator animation)
  {
  }

  public void onAnimationStart(Animator animation)
  {
  }
}
