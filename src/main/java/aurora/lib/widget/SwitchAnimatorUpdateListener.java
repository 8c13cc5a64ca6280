/*
 * Shows each frame of a switch's off animation by using the animator's Integer value as an index
 * into offTrackResources, then redrawing.
 */
package aurora.lib.widget;

import android.animation.ValueAnimator;

class SwitchAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final AuroraSwitch switchView;

    SwitchAnimatorUpdateListener(AuroraSwitch switchView) {
        this.switchView = switchView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The value must stay within the array; e.g. 0 shows the first off frame.
        switchView.setTrackResource(switchView.offTrackResources[((Integer)valueAnimator.getAnimatedValue()).intValue()]);

        switchView.invalidate();
    }

}
