/*
 * While the slide is open, moves the slid item and the rubbish view along with an animated left
 * offset and adjusts the selection by a step count.
 */
package aurora.lib.widget;

import android.animation.ValueAnimator;

class LeftDragUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final AuroraListView listView;

	LeftDragUpdateListener(AuroraListView listView) {
		this.listView = listView;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator valueAnimator) {
		int deltaLeft = (Integer) valueAnimator.getAnimatedValue();
		if (listView.isSlideOpen()) {
			// The rubbish width is split into about 17 steps. For example, width 170 gives
			// stepWidth 11, and deltaLeft 60 gives step |60-170|/11 = 10.
			int stepWidth = listView.getRubbishWidth() / 17 + 1;
			int step = Math.abs(deltaLeft - listView.getRubbishWidth()) / stepWidth;

			if (AuroraListView.slideView != null) {
				AuroraListView.slideView.setLeft(deltaLeft - listView.getRubbishWidth());
			}
			if (listView.rubbishView != null) {
				if (deltaLeft > 0 && deltaLeft < listView.getRubbishWidth()) {
					listView.rubbishView.setLeft(deltaLeft + listView.getListWidth()
							- listView.getRubbishWidth());
					listView.adjustSelection(step);
				}
			}
		}

	}
}
