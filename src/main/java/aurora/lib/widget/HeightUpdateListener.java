/*
 * Applies each animated integer value as the target view's layout height, so an int animator
 * resizes the view frame by frame.
 */
package aurora.lib.widget;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final AuroraListView listView;
	private final View targetView;

	HeightUpdateListener(AuroraListView listView, View targetView) {
		this.listView = listView;
		this.targetView = targetView;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator valueAnimator) {
		// The animator must produce Integer values, as ValueAnimator.ofInt does; any other type
		// fails this cast.
		int height = (Integer) valueAnimator.getAnimatedValue();
		ViewGroup.LayoutParams params = targetView.getLayoutParams();
		params.height = height;
		targetView.setLayoutParams(params);
	}

}
