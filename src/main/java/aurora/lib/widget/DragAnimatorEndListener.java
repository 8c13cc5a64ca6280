/*
 * Ends a switch's drag animation. When the animation ends it cancels the switch's drag animator
 * and, only if the drag was marked as changing the state, schedules the checked state to flip.
 * Cancel, repeat and start events are ignored.
 */
package aurora.lib.widget;

import android.animation.Animator;

class DragAnimatorEndListener implements Animator.AnimatorListener {
    final AuroraSwitch switchView;
    private final boolean changed;

    DragAnimatorEndListener(AuroraSwitch switchView, boolean changed) {
        this.switchView = switchView;
        this.changed = changed;
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    public void onAnimationEnd(Animator animator) {
        switchView.dragAnimator.cancel();
        
            if (changed) {
                switchView.log("auroraDragAnim onAnimationEnd  changedVaule = " + changed );
                // The new state is read from isChecked at end time, so it is the inverse of
                // whatever the switch holds then.
                switchView.setCheckedDelayed(!switchView.isChecked());
            }
        
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

}
