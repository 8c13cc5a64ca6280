package aurora.lib.widget;

/**
 * Turns a spinner change into a date step on a copy of the current date.
 */
class DatePickerChangeHandler implements OnValueChangeListener
{
  final AuroraDatePicker picker;

  DatePickerChangeHandler(AuroraDatePicker paramAuroraDatePicker)
  {
    this.picker = paramAuroraDatePicker;
  }

  public void onValueChanged(AuroraNumberPicker paramAuroraNumberPicker, int paramInt1, int paramInt2) {
    this.picker.updateInputState();
    // Starts from the current date, so each change is applied as a delta.
    this.picker.tempDate.setTimeInMillis(this.picker.currentDate.getTimeInMillis());

    if (paramAuroraNumberPicker == this.picker.daySpinner)
    {
      // Calendar field 5 is DAY_OF_MONTH. A wrap from the last day to 1 steps forward one day; for
      // example, 31 to 1 in a 31-day month.
      int j = this.picker.tempDate.getActualMaximum(5);
      if ((paramInt1 == j) && (paramInt2 == 1))
        this.picker.tempDate.add(5, 1);
      else if ((paramInt1 == 1) && (paramInt2 == j))
        this.picker.tempDate.add(5, -1);
      else
        this.picker.tempDate.add(5, paramInt2 - paramInt1);
    }
    else {
      if (paramAuroraNumberPicker == this.picker.monthSpinner)
      {
        // Field 2 is MONTH, which is 0-based, so 11 to 0 is December to January and moves one
        // month forward.
        if ((paramInt1 == 11) && (paramInt2 == 0))
          this.picker.tempDate.add(2, 1);
        else if ((paramInt1 == 0) && (paramInt2 == 11))
          this.picker.tempDate.add(2, -1);
        else
          this.picker.tempDate.add(2, paramInt2 - paramInt1);
      }
      else
      {
        // Field 1 is YEAR, which is set directly rather than stepped.
        if (paramAuroraNumberPicker == this.picker.yearSpinner)
          this.picker.tempDate.set(1, paramInt2);
        else {
          // Only the three date spinners of this picker are expected here.
          throw new IllegalArgumentException();
        }
      }
    }

    // Passes tempDate's year, month and day to the picker before the spinners, calendar and
    // listener are refreshed.
    this.picker.setDate(this.picker.tempDate.get(1), this.picker.tempDate.get(2), this.picker.tempDate.get(5));
    this.picker.updateSpinners();
    this.picker.updateCalendarView();
    this.picker.notifyDateChanged();
  }
}
