/*
 * Builds and plays a looping pulse over three views. Each view scales and fades in from nothing
 * and then back out, with start times staggered by the delay. createStaggeredAnimator returns the
 * combined set but does not keep it, so a caller must pass it to setAnimatorSet before
 * startAnimation or stopAnimation do anything. The LoopAnimatorListener attached to the set
 * restarts it whenever it ends without having been cancelled.
 */
package aurora.lib.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

public class HeaderAnimator {

	private AnimatorSet animatorSet;
	/**
	 * Length of each show or hide phase, in milliseconds.
	 */
	private int duration = 500;
	/**
	 * Gap in milliseconds between phase starts. With 500 and 250: view1 shows at 0 and view2 at
	 * 250; view1 hides and view3 shows at 500; view2 hides at 750 and view3 at 1000. One loop
	 * therefore lasts 1500.
	 */
	private int delay = 250;

	/** 显示动画 **/
	private AnimatorSet createShowAnimator(View view) {
		AnimatorSet set = new AnimatorSet();
		/** 透明度变化 **/
		ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha",
				0.0f, 1.0f);
		/** x轴缩放变化 **/
		ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX",
				0.0f, 1.0f);
		/** y轴缩放变化 **/
		ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY",
				0.0f, 1.0f);

		// Alpha and both scales run from 0 to 1 together, so the view grows out of a point while
		// it fades in.
		set.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator);
		return set;
	}

	/** 隐藏动画 **/
	private AnimatorSet createHideAnimator(View view) {
		AnimatorSet set = new AnimatorSet();
		ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha",
				1.0f, 0.0f);
		ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX",
				1.0f, 0.0f);
		ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY",
				1.0f, 0.0f);

		set.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator);

		return set;
	}

	/**
	 * 创建循环动画
	 * 
	 * @return 返回AnimatorSet
	 */
	public AnimatorSet createStaggeredAnimator(View view1, View view2,
			View view3) {

		// 第一个视图的显示动画
		AnimatorSet showAnimator1 = createShowAnimator(view1);
		showAnimator1.setInterpolator(new DecelerateInterpolator());
		showAnimator1.setDuration(duration);
		// 第一个视图的隐藏动画
		AnimatorSet hideAnimator1 = createHideAnimator(view1);
		hideAnimator1.setInterpolator(new AccelerateInterpolator());
		hideAnimator1.setDuration(duration);
		hideAnimator1.setStartDelay(delay * 2);
		// 第二个视图的显示动画
		AnimatorSet showAnimator2 = createShowAnimator(view2);
		showAnimator2.setInterpolator(new DecelerateInterpolator());
		showAnimator2.setDuration(duration);
		showAnimator2.setStartDelay(delay);
		// 第二个视图的隐藏动画
		AnimatorSet hideAnimator2 = createHideAnimator(view2);
		hideAnimator2.setInterpolator(new AccelerateInterpolator());
		hideAnimator2.setDuration(duration);
		hideAnimator2.setStartDelay(delay * 3);
		// 第三个视图的显示动画
		AnimatorSet showAnimator3 = createShowAnimator(view3);
		// The third view's phases keep the default interpolator, while the other views' phases set
		// theirs explicitly.
		showAnimator3.setDuration(duration);
		showAnimator3.setStartDelay(delay * 2);
		// 第三个视图的隐藏动画
		AnimatorSet hideAnimator3 = createHideAnimator(view3);
		hideAnimator3.setDuration(duration);
		hideAnimator3.setStartDelay(delay * 4);
		// 将三个视图的动画组合到一个动画（AnimatorSet）
		AnimatorSet mAnimatorSet = new AnimatorSet();
		mAnimatorSet
				.playTogether(showAnimator1, hideAnimator1, showAnimator2,
						hideAnimator2, showAnimator3, hideAnimator3);
		mAnimatorSet.addListener(new LoopAnimatorListener(this));

		return mAnimatorSet;
	}

	public void startAnimation() {
		if (null != animatorSet) {
			// 如果保存的动画正在播放中，先取消该动画
			if (animatorSet.isRunning()) {
				// end() fires the loop listener's end callback, which restarts the set. The
				// cancel() that follows stops that restart and marks it cancelled, so it does not
				// restart again and start() begins a fresh run.
				animatorSet.end();
				animatorSet.cancel();
			}
			animatorSet.start();
		}
	}

	public void stopAnimation() {
		if (null != animatorSet) {
			// Cancelling sets the loop listener's flag, so the ending set is not restarted.
			animatorSet.cancel();
		}
	}

	public void setAnimatorSet(AnimatorSet set) {
		this.animatorSet = set;
	}
	
	public boolean isRunning() {
		// False when no set has been supplied.
		return null != animatorSet ? animatorSet.isRunning() : false;
	}
}
