/*
 * Click handler for the number picker's step buttons: the increment button raises the value by one
 * and any other view lowers it by one.
 */
package aurora.lib.widget;

import android.view.View;

class NumberPickerClickListener implements View.OnClickListener {
    final AuroraNumberPicker picker;

    NumberPickerClickListener(AuroraNumberPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.quatetix.R.id.aurora_increment) {
            this.picker.changeValueByOne(true);
        } else {
            this.picker.changeValueByOne(false);
        }
    }
}
