/*
 * Passes a list click to alertParams.onClickListener with the dialog and the position. The dialog
 * is then closed unless the list is single-choice or keepOpenOnSelect is set.
 */
package com.quatetix.internal.lib.app;

import android.view.View;
import android.widget.AdapterView;

class SingleChoiceItemClickListener implements AdapterView.OnItemClickListener {
    final AlertParams alertParams;
    private final AuroraAlertController alertController;

    SingleChoiceItemClickListener(AlertParams alertParams, AuroraAlertController alertController) {
        this.alertParams = alertParams;
        this.alertController = alertController;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        this.alertParams.onClickListener.onClick(this.alertController.dialog, position);

        // A single-choice list stays open for its buttons; other lists close unless
        // keepOpenOnSelect is set.
        if (!alertParams.isSingleChoice && !alertParams.keepOpenOnSelect) {
            // This runs after the click listener, so the listener still sees the dialog open.
            this.alertController.dialog.dismiss();
        }
    }
}
