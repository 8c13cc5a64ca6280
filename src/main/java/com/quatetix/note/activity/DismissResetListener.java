/*
 * When the dialog is dismissed, lets the activity react to the closed delete dialog, then
 * re-enables the delete key that EditorKeyListener locked when opening it.
 */
package com.quatetix.note.activity;

import android.content.DialogInterface;

class DismissResetListener implements DialogInterface.OnDismissListener {
    final NewNoteActivity activity;

    DismissResetListener(NewNoteActivity newNoteActivity) {
        activity = newNoteActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.onDeleteDialogDismissed();
        activity.deleteKeyEnabled = true;
    }
}
