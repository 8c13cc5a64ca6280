package aurora.lib.widget;

import java.util.Calendar;

/**
 * Turns a spinner change into a date step on a copy of the current date.
 */
class DatePickerChangeHandler implements OnValueChangeListener
{
  final AuroraDatePicker picker;

  DatePickerChangeHandler(AuroraDatePicker picker)
  {
    this.picker = picker;
  }

  public void onValueChanged(AuroraNumberPicker spinner, int oldVal, int newVal) {
    this.picker.updateInputState();
    // Starts from the current date, so each change is applied as a delta.
    this.picker.tempDate.setTimeInMillis(this.picker.currentDate.getTimeInMillis());

    if (spinner == this.picker.daySpinner)
    {
      // A wrap from the last day to 1 steps forward one day; for
      // example, 31 to 1 in a 31-day month.
      int lastDay = this.picker.tempDate.getActualMaximum(Calendar.DAY_OF_MONTH);
      if ((oldVal == lastDay) && (newVal == 1))
        this.picker.tempDate.add(Calendar.DAY_OF_MONTH, 1);
      else if ((oldVal == 1) && (newVal == lastDay))
        this.picker.tempDate.add(Calendar.DAY_OF_MONTH, -1);
      else
        this.picker.tempDate.add(Calendar.DAY_OF_MONTH, newVal - oldVal);
    }
    else {
      if (spinner == this.picker.monthSpinner)
      {
        // MONTH is 0-based, so 11 to 0 is December to January and moves one
        // month forward.
        if ((oldVal == 11) && (newVal == 0))
          this.picker.tempDate.add(Calendar.MONTH, 1);
        else if ((oldVal == 0) && (newVal == 11))
          this.picker.tempDate.add(Calendar.MONTH, -1);
        else
          this.picker.tempDate.add(Calendar.MONTH, newVal - oldVal);
      }
      else
      {
        // The year is set directly rather than stepped.
        if (spinner == this.picker.yearSpinner)
          this.picker.tempDate.set(Calendar.YEAR, newVal);
        else {
          // Only the three date spinners of this picker are expected here.
          throw new IllegalArgumentException();
        }
      }
    }

    // Passes tempDate's year, month and day to the picker before the spinners, calendar and
    // listener are refreshed.
    this.picker.setDate(this.picker.tempDate.get(Calendar.YEAR), this.picker.tempDate.get(Calendar.MONTH),
        this.picker.tempDate.get(Calendar.DAY_OF_MONTH));
    this.picker.updateSpinners();
    this.picker.updateCalendarView();
    this.picker.notifyDateChanged();
  }
}
