/*
 * Copies a day picked in the calendar into the AuroraDatePicker, then refreshes its spinners and
 * notifies listeners, so both see the new date.
 */
package aurora.lib.widget;

import android.widget.CalendarView;

class CalendarDateChangeHandler implements CalendarView.OnDateChangeListener {
    final AuroraDatePicker picker;

    CalendarDateChangeHandler(AuroraDatePicker picker) {
        this.picker = picker;
    }

    public void onSelectedDayChange(CalendarView view,
            int year, int month, int dayOfMonth) {
        // CalendarView reports the month 0-based, which is the form setDate receives here.
        this.picker.setDate(year, month, dayOfMonth);
        this.picker.updateSpinners();
        this.picker.notifyDateChanged();
    }
}
