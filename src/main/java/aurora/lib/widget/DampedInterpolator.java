/*
 * Interpolator whose output depends on how many times it has been called since reset, not on the
 * input fraction: each call adds 1/stepSize to the last value and then widens stepSize, so the
 * steps shrink. The result is clamped to 1 once it reaches 1 or the input does. State carries over
 * between animations, so TouchScroller.springBack calls reset before each use.
 */
package aurora.lib.widget;

import android.view.animation.Interpolator;

public class DampedInterpolator implements Interpolator {

    public DampedInterpolator() {
        growthRate = 1.0F;
    }
    public DampedInterpolator(float growthRate) {
        this.growthRate = growthRate;
    }
    public void reset() {
        currentValue = 0.0F;
        lastValue = 0.0F;
        initialStep = 1.0F;
        stepSize = 4.5F;
        stepGrowth = 1.0F;
    }

    /**
     * With growthRate 1 after reset, successive calls give 1/4.5 ≈ 0.222, then 0.222 + 1/5.5 ≈
     * 0.404, then 0.404 + 1/7.5 ≈ 0.537, whatever input is passed.
     */
    public float getInterpolation(float input) {
        currentValue = lastValue + initialStep / stepSize;
        stepSize = stepSize + stepGrowth * growthRate;
        stepGrowth = stepGrowth + 1.0F;
        if (currentValue >= 1.0F || input >= 1.0F) {
            currentValue = 1.0F;
        }
        lastValue = currentValue;
        return currentValue;
    }

    float currentValue = 0.0F;
    float lastValue = 0.0F;
    float initialStep = 1.0F;
    float stepSize = 4.5F;
    float stepGrowth = 1.0F;
    float growthRate = 1.0F;
}
