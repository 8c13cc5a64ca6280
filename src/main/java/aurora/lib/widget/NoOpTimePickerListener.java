/*
 * Time change listener whose onTimeChanged body is empty, so every change is ignored.
 */
package aurora.lib.widget;

class NoOpTimePickerListener implements OnTimeChangedListener {

    @Override
    public void onTimeChanged(AuroraTimePicker view, int hourOfDay, int minute) {

    }

}
