package aurora.lib.widget;

import android.animation.ValueAnimator;

class SwitchValueAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final AuroraSwitch switchView;

    SwitchValueAnimatorListener(AuroraSwitch auroraSwitch) {
        switchView = auroraSwitch;
    }

    /**
     * Shows the onTrackResources frame whose index is the current animated value.
     */
    public void onAnimationUpdate(ValueAnimator paramAnonymousValueAnimator) {
    	switchView.log("vaon onAnimationUpdate  value = " + (Integer)paramAnonymousValueAnimator.getAnimatedValue() );
        // The animator must only produce indices within onTrackResources' bounds.
        switchView.setTrackResource(switchView.onTrackResources[(((Integer)paramAnonymousValueAnimator.getAnimatedValue()).intValue())]);
        switchView.invalidate();
        
    }
}
