/*
 * Finishes a closing slide animation on an AuroraListView: whether it ends or is cancelled, it
 * sets the slide state to 0, hides slideMenuView with GONE and reports slidePosition to the
 * stateListener through onCollapse. Start and repeat are ignored.
 */
package aurora.lib.widget;

import android.animation.Animator;
import android.view.View;

class ListHideAnimatorListener
  implements Animator.AnimatorListener
{
  final AuroraListView list;

  ListHideAnimatorListener(AuroraListView list)
  {
    this.list = list;
  }

  public void onAnimationCancel(Animator animation)
  {
    // Cancel is handled like end, so the menu never stays visible after an interrupted animation;
    // since Animator.cancel also calls onAnimationEnd, onCollapse is reported twice then.
    this.list.setSlideState(0);
    this.list.slideMenuView.setVisibility(View.GONE);

    if (this.list.stateListener != null)
      this.list.stateListener.onCollapse(this.list.slidePosition);
  }

  public void onAnimationEnd(Animator animation) {
    this.list.setSlideState(0);
    this.list.slideMenuView.setVisibility(View.GONE);

    if (this.list.stateListener != null)
      this.list.stateListener.onCollapse(this.list.slidePosition);
  }

  public void onAnimationRepeat(Animator animation)
  {
  }

  public void onAnimationStart(Animator animation)
  {
  }
}
