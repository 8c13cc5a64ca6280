package com.quatetix.internal.lib.app;

import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import aurora.lib.widget.AuroraCheckBox;

import com.quatetix.resources.AuroraIds;


class MultiChoiceItemClickListener implements AdapterView.OnItemClickListener {
    final AlertParams alertParams;
    private final AuroraAlertController alertController;

    MultiChoiceItemClickListener(AlertParams alertParams, AuroraAlertController alertController) {
        this.alertParams = alertParams;
        this.alertController = alertController;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        View checkBoxView = view.findViewById(AuroraIds.aurora_select_dialog_checkbox);
        // The stored state is the fallback when the row has no AuroraCheckBox (unchecked without
        // checkedStates or with an empty list, as in the adapter); once the box is toggled, its new
        // state is used.
        boolean isChecked = this.alertParams.checkedStates != null && this.alertParams.checkedStates.size() > 0
                && this.alertParams.checkedStates.get(position);
        if (checkBoxView != null) {
            if (checkBoxView instanceof AuroraCheckBox) {
                ((AuroraCheckBox)checkBoxView).setChecked(!((AuroraCheckBox)checkBoxView).isChecked(), true);
                isChecked = ((AuroraCheckBox)checkBoxView).isChecked();
            }
        }

        // The state is kept only when checkedStates holds the rows. The add-item row's entry stays
        // unchecked: it is no item.
        if (this.alertParams.checkedStates != null && this.alertParams.checkedStates.size() > 0
                && !(this.alertParams.hasAddItem && position == this.alertParams.items.size() - 1)) {
            this.alertParams.checkedStates.set(position, isChecked);
        }

        if (this.alertParams.hasAddItem) {
            //edit box editText will show where click add item(last one item)
            if (position == this.alertParams.items.size() - 1) {
                // Clicking the add-item row opens edit mode: the label hides, and the edit box and
                // confirm button show.
                EditText editText = (EditText) view.findViewById(android.R.id.text2);
                Button button = (Button) view.findViewById(android.R.id.button1);
                TextView textView = (TextView) view.findViewById(android.R.id.text1);
                CheckBox checkBox = (CheckBox) view.findViewById(AuroraIds.aurora_select_dialog_checkbox);
                textView.setVisibility(View.GONE);
                editText.setVisibility(View.VISIBLE);
                editText.requestFocus();
                editText.setText("");
                this.alertParams.isEditing = true;
                if (checkBox != null) {
                    checkBox.setChecked(true);
                }
                // The keyboard is shown after a 100 ms delay, posted on the edit box, once it has
                // taken focus.
                editText.postDelayed(new ShowSoftInputTask(this), 100L);
                button.setVisibility(View.VISIBLE);

                // Clears FLAG_ALT_FOCUSABLE_IM so the edit box can take keyboard input.
                this.alertController.window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            }

            // The add-item row itself is never reported through onClick; only real items are.
            if (position < this.alertParams.items.size() - 1) {
                this.alertParams.multiChoiceListener.onClick(
                        this.alertController.dialog, position, isChecked);
            }
        } else {
            this.alertParams.multiChoiceListener.onClick(this.alertController.dialog, position, isChecked);
        }
    }
}
