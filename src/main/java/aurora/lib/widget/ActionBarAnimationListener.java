/*
 * Clears the owning action bar's animating flag once the view animation it listens to ends; start
 * and repeat events are ignored.
 */
package aurora.lib.widget;

import android.view.animation.Animation;

class ActionBarAnimationListener implements Animation.AnimationListener {
	final AuroraActionBar actionBar;
	ActionBarAnimationListener(AuroraActionBar actionBar){
		this.actionBar = actionBar;
	}
	@Override
	public void onAnimationEnd(Animation animation) {
		actionBar.animating = false;
	}
	@Override
	public void onAnimationRepeat(Animation animation) {
	}
	@Override
	public void onAnimationStart(Animation animation) {
	}  
}
