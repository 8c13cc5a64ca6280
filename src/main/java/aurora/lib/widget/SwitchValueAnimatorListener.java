/*
 * Steps a switch's track through onTrackResources while its on animation runs, logging each
 * animated value.
 */
package aurora.lib.widget;

import android.animation.ValueAnimator;

class SwitchValueAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final AuroraSwitch switchView;

    SwitchValueAnimatorListener(AuroraSwitch auroraSwitch) {
        switchView = auroraSwitch;
    }

    public void onAnimationUpdate(ValueAnimator animator) {
    	switchView.log("vaon onAnimationUpdate  value = " + (Integer)animator.getAnimatedValue() );
        // The Integer value is used as an index, so it must stay below onTrackResources.length.
        switchView.setTrackResource(switchView.onTrackResources[(((Integer)animator.getAnimatedValue()).intValue())]);
        switchView.invalidate();
        
    }
}
