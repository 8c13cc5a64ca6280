/*
 * Steps a switch's track image through a frame table while a drag animator runs, logging each
 * value.
 */
package aurora.lib.widget;

import android.animation.ValueAnimator;

class DragAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final AuroraSwitch switchView;
    private final int[] trackResources;

    DragAnimatorUpdateListener(AuroraSwitch switchView, int[] trackResources) {
        this.switchView = switchView;
        this.trackResources = trackResources;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
    	switchView.log("auroraDragAnim onAnimationUpdate  value = " + animation.getAnimatedValue() );
        // The animated value is used as an index, so it must be an Integer from 0 to
        // trackResources.length - 1; e.g. value 3 shows trackResources[3].
        switchView.setTrackResource(trackResources[(Integer) animation.getAnimatedValue()]);
        switchView.invalidate();
    }
}
