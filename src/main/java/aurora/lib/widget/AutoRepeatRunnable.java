/*
 * Steps the number picker by one, up or down as last set by setIncrement, then reposts itself
 * after the picker's repeatInterval, so it keeps stepping until a caller removes it from the
 * picker's queue.
 */
package aurora.lib.widget;

class AutoRepeatRunnable implements Runnable {
    private boolean increment;

    final AuroraNumberPicker picker;

    AutoRepeatRunnable(AuroraNumberPicker picker) {
        this.picker = picker;
    }

    final void setIncrement(boolean increment) {
        this.increment = increment;
    }

    public void run() {
        this.picker.changeValueByOne(this.increment);
        this.picker.postDelayed(this, this.picker.repeatInterval);
    }
}
