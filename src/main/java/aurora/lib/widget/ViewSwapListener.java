/*
 * Animation listener that, when the animation ends, removes every child of the action bar and adds
 * nextView, if set, at full width and wrapped height. The start, repeat and cancel callbacks do
 * nothing.
 */
package aurora.lib.widget;

import android.animation.Animator;
import android.widget.LinearLayout;

class ViewSwapListener implements Animator.AnimatorListener{
	final AuroraActionBar actionBar;
	ViewSwapListener(AuroraActionBar actionBar){
		this.actionBar = actionBar;
	}
	@Override
	public void onAnimationCancel(Animator arg0) {
		
	}

	@Override
	public void onAnimationEnd(Animator arg0) {
		actionBar.removeAllViews();
		if (actionBar.nextView != null) {
			actionBar.addView(actionBar.nextView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)); 
		}
	}

	@Override
	public void onAnimationRepeat(Animator arg0) {
		
	}
	

	@Override
	public void onAnimationStart(Animator arg0) {
		
	}
}
