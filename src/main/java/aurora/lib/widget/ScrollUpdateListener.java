/*
 * Passes each animated Integer value to the list's applyAnimatedHeight on every animation frame.
 */
package aurora.lib.widget;

import android.animation.ValueAnimator;

class ScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final AuroraListView listView;

	ScrollUpdateListener(AuroraListView listView) {
		this.listView = listView;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator valueAnimator) {
		int height = (Integer) valueAnimator.getAnimatedValue();
		listView.applyAnimatedHeight(height);
	}

}
