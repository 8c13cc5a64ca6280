/*
 * Long-press handler that starts the picker's auto-repeat, upward for the increment button and
 * downward for any other view; returning true consumes the press, so no click fires on release.
 */
package aurora.lib.widget;

import android.view.View;

class NumberPickerLongClickListener implements View.OnLongClickListener {
    final AuroraNumberPicker picker;

    NumberPickerLongClickListener(AuroraNumberPicker picker) {
        this.picker = picker;
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == com.quatetix.R.id.aurora_increment) {
            this.picker.startAutoRepeat(true);
        } else {
            this.picker.startAutoRepeat(false);
        }

        return true;
    }
}
