/*
 * When a rubbish animation ends with a nonzero position, resets the slide state to 0, hides the
 * rubbish view and reports onHide for the slide position. While the list is removing, it also
 * clears the shared slideView.
 */
package aurora.lib.widget;

import android.animation.Animator;
import android.view.View;

class RubbishClearListener implements Animator.AnimatorListener {
	final AuroraListView listView;
	private final int position;

	RubbishClearListener(AuroraListView listView, int position) {
		this.listView = listView;
		this.position = position;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (position != 0) {
			listView.setSlideState(0);
			listView.rubbishView.setVisibility(View.INVISIBLE);
			// 隐藏状态回调
			if (listView.stateListener != null) {
				listView.stateListener.onHide(listView.slidePosition);
			}
		}
		// This runs for position 0 as well, so slideView is cleared even when nothing was hidden.
		if (listView.removing) {
			AuroraListView.slideView = null;
		}
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

}
