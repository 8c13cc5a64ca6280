/*
 * Clears the search view's animating flag once the view animation it listens to ends; start and
 * repeat events are ignored.
 */
package aurora.lib.widget;

import android.view.animation.Animation;

class SearchViewAnimationListener implements Animation.AnimationListener {

	final AuroraSearchView searchView;

	SearchViewAnimationListener(AuroraSearchView searchView){
		this.searchView = searchView;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		searchView.animating = false;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
