/*
 * Callback receiving the picker and its new hour of day and minute.
 */
package aurora.lib.widget;

public interface OnTimeChangedListener {
	
	void onTimeChanged(AuroraTimePicker view, int hourOfDay, int minute);
}
