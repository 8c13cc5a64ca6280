/*
 * When a switch's on animation ends, it cancels the switch's on animator and sets the switch
 * checked. Cancel, repeat and start events are ignored, so a cancelled animation leaves the
 * checked state unchanged.
 */
package aurora.lib.widget;

import android.animation.Animator;

class SwitchCheckAnimatorListener implements Animator.AnimatorListener {
    final AuroraSwitch switchView;

    SwitchCheckAnimatorListener(AuroraSwitch switchView) {
        this.switchView = switchView;
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switchView.onAnimator.cancel();

        switchView.setChecked(true);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void onAnimationStart(Animator animator) {

    }
}
