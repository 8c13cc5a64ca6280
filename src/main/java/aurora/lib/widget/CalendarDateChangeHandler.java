package aurora.lib.widget;

import android.widget.CalendarView;

/**
 * Copies a calendar selection into the picker and then refreshes the spinners.
 */
class CalendarDateChangeHandler implements CalendarView.OnDateChangeListener {
    final AuroraDatePicker picker;

    CalendarDateChangeHandler(AuroraDatePicker paramAuroraDatePicker) {
        this.picker = paramAuroraDatePicker;
    }

    public void onSelectedDayChange(CalendarView paramCalendarView,
            int paramInt1, int paramInt2, int paramInt3) {
        // The calendar view is not refreshed here because it is the source of the change.
        this.picker.setDate(paramInt1, paramInt2, paramInt3);
        this.picker.updateSpinners();
        this.picker.notifyDateChanged();
    }
}
