/*
 * Snaps the picker's wheel after a scroll: if the offset is back at its initial value it refreshes
 * the input text and shows the input controls. Otherwise it starts an 800 ms adjust scroll over
 * the remaining offset, moving to the adjacent element when more than half an element away, and
 * redraws.
 */
package aurora.lib.widget;

class WheelSnapRunnable implements Runnable {
    final AuroraNumberPicker picker;

    WheelSnapRunnable(AuroraNumberPicker picker) {
        this.picker = picker;
    }

    @Override
    public void run() {
        this.picker.previousScrollerY = 0;
        if (this.picker.initialScrollOffset == this.picker.currentScrollOffset) {
            this.picker.updateInputText();
            this.picker.showInputControls(picker.inputControlsAnimationDuration);
            return;
        }
        int deltaY = this.picker.initialScrollOffset - this.picker.currentScrollOffset;
        // snap to the nearer element when more than half an element away
        if (Math.abs(deltaY) > this.picker.selectorElementHeight / 2) {
            boolean bool = deltaY > 0;
            // With element height 60 and deltaY 40, 40 > 30, so deltaY becomes 40 - 60 = -20 and
            // the wheel scrolls on to the next element instead of back.
            int i = bool ? -this.picker.selectorElementHeight : this.picker.selectorElementHeight;
            deltaY += i;
        }
        this.picker.adjustScroller.startScroll(0, 0, 0,
                deltaY, 800);
        this.picker.invalidate();
    }
}
