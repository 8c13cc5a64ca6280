/*
 * A long press on a label row builds and shows a confirm dialog. OK deletes the label through
 * LabelDeleteListener, and cancel only closes the dialog. The dialog is stored in the adapter's
 * dialog field, so each long press replaces the previous reference.
 */
package com.quatetix.note.adapter;

import android.view.View;

import cc.skdogier.qaoisdfg.R;

import aurora.lib.app.AuroraAlertDialogBuilder;

class LabelLongClickListener implements View.OnLongClickListener {

    private final int labelId;

    final LabelAdapter adapter;

    LabelLongClickListener(LabelAdapter mainAdapter, int labelId) {
        adapter = mainAdapter;
        this.labelId = labelId;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.dialog = new AuroraAlertDialogBuilder(adapter.activity)
                .setMessage(R.string.note_delete_label_notice)
                .setPositiveButton(android.R.string.ok,
                        new LabelDeleteListener(this, labelId))
                .setNegativeButton(android.R.string.cancel, null).create();
        adapter.dialog.show();
        // The long click is taken, so the label does not also open.
        return true;
    }

}
