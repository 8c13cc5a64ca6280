/*
 * Flips the time picker's AM/PM flag on each click of its AM/PM control, then refreshes that
 * control and the shown time.
 */
package aurora.lib.widget;

import android.view.View;

class AmPmClickListener implements View.OnClickListener {
    final AuroraTimePicker picker;

    AmPmClickListener(AuroraTimePicker timePicker) {
        this.picker = timePicker;
    }

    @Override
    public void onClick(View target) {

        target.requestFocus();

        this.picker.isAm = !this.picker.isAm;

        picker.updateAmPm();

        picker.updateDisplay();
    }

}
