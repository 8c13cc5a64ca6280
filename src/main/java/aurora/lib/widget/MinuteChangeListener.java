/*
 * Carries minute wraparound into the hour picker. Wrapping from the largest to the smallest minute
 * adds an hour, and the reverse subtracts one. In 12-hour view, reaching hour 12 or 11 this way
 * flips AM/PM.
 */
package aurora.lib.widget;

class MinuteChangeListener implements OnScrollListener {
	final AuroraTimePicker picker;

	MinuteChangeListener(AuroraTimePicker timePicker) {
		this.picker = timePicker;
	}

	@Override
	public void onScroll(AuroraNumberPicker numberPicker, int oldVal, int newVal) {
		this.picker.onPickerScroll();

		final int minValue = this.picker.minutePicker.getMinValue();
		final int maxValue = this.picker.minutePicker.getMaxValue();
		int newHour;
		// E.g. with a minute range of 0 to 59, scrolling from 59 to 0 moves hour 11 to 12 and, in
		// 12-hour view, flips AM/PM.
		if (oldVal == maxValue && newVal == minValue) {
			newHour = this.picker.hourPicker.getValue() + 1;
			if (!this.picker.is24HourView() && newHour == 12) {
				this.picker.isAm = !this.picker.isAm;
				this.picker.updateAmPm();
			}
			this.picker.hourPicker.setValue(newHour);
		} else if (oldVal == minValue && newVal == maxValue) {
			newHour = this.picker.hourPicker.getValue() - 1;
			if (!this.picker.is24HourView() && newHour == 11) {
				this.picker.isAm = !this.picker.isAm;
				this.picker.updateAmPm();
			}
			this.picker.hourPicker.setValue(newHour);
		}

		this.picker.updateDisplay();
	}

}
