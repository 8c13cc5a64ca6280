/*
 * Callback taking the AuroraDatePicker and its new year, month and day.
 */
package aurora.lib.widget;

public abstract interface OnDateChangedListener
{
  public abstract void onDateChanged(AuroraDatePicker view, int year, int month, int dayOfMonth);
}
