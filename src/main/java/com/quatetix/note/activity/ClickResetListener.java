/*
 * Dialog button handler that closes the editor's popup menu and turns the delete key back on,
 * since EditorKeyListener switches it off when a delete dialog opens.
 */
package com.quatetix.note.activity;

import android.content.DialogInterface;

class ClickResetListener implements android.content.DialogInterface.OnClickListener {
    final NewNoteActivity activity;

    ClickResetListener(NewNoteActivity newNoteActivity) {
        activity = newNoteActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.hidePopupMenu();
        activity.deleteKeyEnabled = true;
    }
}
