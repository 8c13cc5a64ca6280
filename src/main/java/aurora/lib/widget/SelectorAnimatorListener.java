/*
 * Listens to a selector animation of the picker: on end it sets the selector wheel state to 2
 * unless a cancel came while the input-controls animator was running. In every case it then clears
 * the cancel flag and moves both given animators to their end values.
 */
package aurora.lib.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

class SelectorAnimatorListener extends AnimatorListenerAdapter {
    private final ObjectAnimator firstAnimator;

    private final ObjectAnimator secondAnimator;

    private boolean cancelled = false;

    final AuroraNumberPicker picker;

    SelectorAnimatorListener(AuroraNumberPicker picker,
            ObjectAnimator firstAnimator, ObjectAnimator secondAnimator) {
        this.picker = picker;
        this.firstAnimator = firstAnimator;
        this.secondAnimator = secondAnimator;
    }

    /**
     * A cancel counts only while inputControlsAnimator is running; Animator calls onAnimationEnd
     * right after a cancel, so that end skips the state change.
     */
    public void onAnimationCancel(Animator animation) {
        if (this.picker.inputControlsAnimator.isRunning())
            this.cancelled = true;
    }

    public void onAnimationEnd(Animator animation) {
        if (!this.cancelled) {
            this.picker
                    .setSelectorWheelState(2);
        }
        // Cleared so the next run of the animation starts with no stale cancel.
        this.cancelled = false;
        // Setting play time to the full duration jumps each animator to its final values.
        this.firstAnimator.setCurrentPlayTime(this.firstAnimator
                .getDuration());
        this.secondAnimator.setCurrentPlayTime(this.secondAnimator
                .getDuration());
    }
}
