/*
 * Settles the slide once a rubbish animation ends. During removal it resets the state and realigns
 * the slid item and rubbish view. Otherwise, a nonzero position means the rubbish was shown (state
 * 1 and onShow), and position 0 means it was hidden (view invisible and onHide).
 */
package aurora.lib.widget;

import android.animation.Animator;
import android.view.View;

class RubbishVisibilityListener implements Animator.AnimatorListener {
	final AuroraListView listView;
	private final int position;

	RubbishVisibilityListener(AuroraListView listView, int position) {
		this.listView = listView;
		this.position = position;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (listView.removing) {
			listView.setSlideState(0);
			// 将逻辑恢复
			if (AuroraListView.slideView != null) {
				// The slid item returns to left 0 while keeping its right edge, and the rubbish
				// view starts where that item ends.
				AuroraListView.slideView.setLeft(0);
				AuroraListView.slideView.setRight(AuroraListView.slideView.getRight());
				listView.rubbishView.setLeft(AuroraListView.slideView.getRight());
			}
		} else {
			// Position acts only as a flag here: nonzero marks a show and zero a hide. Both
			// callbacks report slidePosition, not this value.
			if (position != 0) {
				AuroraListView.log("auroraChildRubbish.setVisibility(View.VISIBLE)");
				listView.setSlideState(1);
				// 显示状态回调
				if (listView.stateListener != null) {
					listView.stateListener.onShow(listView.slidePosition);
				}
			} else {
				AuroraListView.log("auroraChildRubbish.setVisibility(View.INVISIBLE)");
				listView.rubbishView.setVisibility(View.INVISIBLE);
				// 隐藏状态回调
				if (listView.stateListener != null) {
					listView.stateListener.onHide(listView.slidePosition);
				}
			}
		}
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

}
