/*
 * Animates the view into place whenever it is made visible. setVisibility(VISIBLE) starts the
 * enter animation instead of showing the view at once. The animation's start callback then shows
 * the view, and its end callback makes it focusable and requests focus. Any other visibility value
 * is turned into GONE.
 */
package aurora.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.quatetix.resources.AnimResources;

public class AuroraMultipleChoiceDialogEditText
  extends AuroraEditText
  implements Animation.AnimationListener
{
  private Animation enterAnimation;

  public AuroraMultipleChoiceDialogEditText(Context context)
  {
    super(context);
    initAnimation();
  }

  public AuroraMultipleChoiceDialogEditText(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initAnimation();
  }

  public AuroraMultipleChoiceDialogEditText(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    initAnimation();
  }

  private void initAnimation()
  {
    this.enterAnimation = AnimationUtils.loadAnimation(getContext(), AnimResources.aurora_multiple_choice_dialog_edit_enter);
    // The view listens to its own enter animation, which drives its visibility and focus.
    this.enterAnimation.setAnimationListener(this);
  }

  public void onAnimationEnd(Animation animation)
  {
    setFocusable(true);
    requestFocus();
  }

  public void onAnimationRepeat(Animation animation)
  {
  }

  public void onAnimationStart(Animation animation)
  {
    // This calls super so the override below is not re-entered, which would start the animation
    // again.
    super.setVisibility(View.VISIBLE);
  }

  public void setVisibility(int visibility)
  {
    if (visibility == View.VISIBLE)
    {
      startAnimation(this.enterAnimation);
      return;
    }
    // INVISIBLE is treated as GONE too, so the view never keeps its space while hidden.
    super.setVisibility(View.GONE);
  }
}
