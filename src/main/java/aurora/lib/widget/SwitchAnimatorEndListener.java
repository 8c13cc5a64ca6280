/*
 * When a switch's off animation ends, it cancels the switch's off animator and sets the switch
 * unchecked. Cancel, repeat and start events are ignored, so a cancelled animation leaves the
 * checked state unchanged.
 */
package aurora.lib.widget;

import android.animation.Animator;

class SwitchAnimatorEndListener implements Animator.AnimatorListener {
    final AuroraSwitch switchView;

    SwitchAnimatorEndListener(AuroraSwitch switchView) {
        this.switchView = switchView;
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switchView.offAnimator.cancel();

        switchView.setChecked(false);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

}
