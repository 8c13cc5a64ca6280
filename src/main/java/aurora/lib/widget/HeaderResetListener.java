/*
 * When a header reset animation ends, returns the list to slide state 0 and lays it out at full
 * width. It then restores the slid item's layout params and puts the header back to zero
 * translation, full list width and zero alpha. Start, repeat and cancel do nothing.
 */
package aurora.lib.widget;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

class HeaderResetListener implements Animator.AnimatorListener {
	final AuroraListView listView;
	private final View headerView;

	HeaderResetListener(AuroraListView listView, View headerView) {
		this.listView = listView;
		this.headerView = headerView;
	}

	@Override
	public void onAnimationCancel(Animator arg0) {
	}

	@Override
	public void onAnimationEnd(Animator arg0) {
		listView.setSlideState(0);

		listView.adjustLayout(0, listView.getListWidth());

		// 将布局参数还原
		listView.onLayoutParamsRestored(listView.slideItem, listView.slidePosition);

		headerView.setTranslationX(0);
		headerView.setTranslationY(0);
		ViewGroup.LayoutParams params = headerView.getLayoutParams();
		int targetWidth = listView.getListWidth();
		params.width = targetWidth;
		headerView.setLayoutParams(params);
		headerView.setAlpha(0);
	}

	@Override
	public void onAnimationRepeat(Animator arg0) {
	}

	@Override
	public void onAnimationStart(Animator arg0) {
	}

}
