/*
 * Forwards item-selection events from the dialog list to the client listener in alertParams. On a
 * selection, it first flips the row's AuroraCheckBox if the row has one.
 */
package com.quatetix.internal.lib.app;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import aurora.lib.widget.AuroraCheckBox;

import com.quatetix.resources.AuroraIds;

class ListItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final AlertParams alertParams;
    private final ListView listView;

    ListItemSelectedListener(AlertParams alertParams, ListView listView) {
        this.alertParams = alertParams;
        this.listView = listView;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, android.view.View view,
                               int position, long id) {
        // A row without this id, or whose view there is not an AuroraCheckBox, is forwarded
        // without any toggle.
        android.view.View checkBoxView = view.findViewById(AuroraIds.aurora_select_dialog_checkbox);
        if (checkBoxView != null) {
            if (checkBoxView instanceof AuroraCheckBox) {
                ((AuroraCheckBox) checkBoxView)
                        .setChecked(!((AuroraCheckBox) checkBoxView)
                                .isChecked(), true);
            }

        }
        // The client listener gets the selected row view.
        alertParams.onItemSelectedListener.onItemSelected(parent,
                view, position, id);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Nothing is toggled here, since no row is involved.
        alertParams.onItemSelectedListener.onNothingSelected(parent);
    }
}
