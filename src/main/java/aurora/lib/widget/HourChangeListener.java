/*
 * Handles hour picker scrolls: in 12-hour view, moving from 11 to 12 or from 12 to 11 flips AM/PM,
 * while 12 to 1 does not; the display is always refreshed.
 */
package aurora.lib.widget;

class HourChangeListener implements OnScrollListener {
	final AuroraTimePicker picker;

	HourChangeListener(AuroraTimePicker timePicker) {
		this.picker = timePicker;
	}

	@Override
	public void onScroll(AuroraNumberPicker picker, int oldVal, int newVal) {
		this.picker.onPickerScroll();

		if (!this.picker.is24HourView()
				&& ((oldVal == 11 && newVal == 12) || (oldVal == 12 && newVal == 11))) {
			this.picker.isAm = !this.picker.isAm;

			this.picker.updateAmPm();
		}

		this.picker.updateDisplay();
	}

}
