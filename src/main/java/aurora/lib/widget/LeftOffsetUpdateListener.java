/*
 * While the slide state is 0, shifts the slid item by the animated offset and places the rubbish
 * view just past it. It also adjusts the selection by the number of steps the offset covers.
 */
package aurora.lib.widget;

import android.animation.ValueAnimator;

class LeftOffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final AuroraListView listView;

	LeftOffsetUpdateListener(AuroraListView listView) {
		this.listView = listView;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator valueAnimator) {
		int deltaLeft = (Integer) valueAnimator.getAnimatedValue();
		if (listView.getSlideState() == 0) {

			int stepWidth = listView.getRubbishWidth() / 17 + 1;
			int step = Math.abs(deltaLeft) / stepWidth;

			if (AuroraListView.slideView != null) {
				AuroraListView.slideView.setLeft(deltaLeft);
			}
			if (listView.rubbishView != null) {
				// The rubbish view moves only while the offset stays within one rubbish width. For
				// example, width 170 and offset -110 give step 110/11 = 10.
				if (Math.abs(deltaLeft) <= listView.getRubbishWidth()) {
					listView.rubbishView.setLeft(deltaLeft + listView.getListWidth());
					listView.adjustSelection(step);
				}
			}
		}
	}
}
