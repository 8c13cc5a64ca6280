package aurora.lib.widget;

import android.animation.Animator;
import android.view.View;

/**
 * Marks the slide as closed, state 0, and hides the menu view with GONE.
 */
class ListHideAnimatorListener
  implements Animator.AnimatorListener
{
  final AuroraListView list;

  ListHideAnimatorListener(AuroraListView paramAuroraListView)
  {
    this.list = paramAuroraListView;
  }

  /**
   * A cancel also closes the slide, so the menu is never left half shown.
   */
  public void onAnimationCancel(Animator paramAnimator)
  {
    this.list.setSlideState(0);
    this.list.slideMenuView.setVisibility(View.GONE);

    if (this.list.stateListener != null)
      this.list.stateListener.onCollapse(this.list.slidePosition);
  }

  public void onAnimationEnd(Animator paramAnimator) {
    this.list.setSlideState(0);
    this.list.slideMenuView.setVisibility(View.GONE);

    if (this.list.stateListener != null)
      this.list.stateListener.onCollapse(this.list.slidePosition);
  }

  public void onAnimationRepeat(Animator paramAnimator)
  {
  }

  public void onAnimationStart(Animator paramAnimator)
  {
  }
}
