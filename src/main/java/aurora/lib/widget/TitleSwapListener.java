/*
 * Animation listener that, when the animation ends, removes every child of the action bar and then
 * adds nextTitleView if one is set; start, repeat and cancel do nothing.
 */
package aurora.lib.widget;

import android.animation.Animator;

class TitleSwapListener implements Animator.AnimatorListener {
	final AuroraActionBar actionBar;

	TitleSwapListener(AuroraActionBar actionBar) {
		this.actionBar = actionBar;
	}

	@Override
	public void onAnimationCancel(Animator arg0) {

	}

	@Override
	public void onAnimationEnd(Animator arg0) {
		actionBar.removeAllViews();
		if (actionBar.nextTitleView != null) {
			actionBar.addView(actionBar.nextTitleView);
		}
	}

	@Override
	public void onAnimationRepeat(Animator arg0) {

	}

	@Override
	public void onAnimationStart(Animator arg0) {
		
	}
}
