/*
 * Flips the time picker's AM/PM flag on every scroll of its AM/PM number picker, whatever the old
 * and new values are. It first reports the scroll to the picker, then refreshes the AM/PM field
 * and the display.
 */
package aurora.lib.widget;

class AmPmScrollListener implements OnScrollListener {
    final AuroraTimePicker picker;

    AmPmScrollListener(AuroraTimePicker timePicker) {
        this.picker = timePicker;
    }

    @Override
    public void onScroll(AuroraNumberPicker numberPicker, int oldVal, int newVal) {
        this.picker.onPickerScroll();

        numberPicker.requestFocus();

        this.picker.isAm = !this.picker.isAm;

        this.picker.updateAmPm();

        this.picker.updateDisplay();
    }

}
