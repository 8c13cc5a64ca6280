package aurora.lib.widget;

import android.animation.Animator;

/**
 * Restarts the whole set when it ends, so the animation loops until cancelled.
 */
class LoopAnimatorListener implements Animator.AnimatorListener {
	final HeaderAnimator owner;
	private boolean cancelled;

	LoopAnimatorListener(HeaderAnimator owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationCancel(Animator arg0) {
		cancelled = true;
	}

	@Override
	public void onAnimationEnd(Animator arg0) {
		// 整组动画结束后重新开始; a cancel also ends the set, and that end does not restart it
		if (!cancelled) {
			arg0.start();
		}
		cancelled = false;
	}

	@Override
	public void onAnimationRepeat(Animator arg0) {
	}

	@Override
	public void onAnimationStart(Animator arg0) {
	}

}
