/*
 * Posted to restore the editor's saved state, refresh the activity's views and then switch off the
 * editor's own event handling, in that order.
 */
package com.quatetix.note.activity;

class EditorSetupRunnable implements Runnable {
    final NewNoteActivity activity;

    EditorSetupRunnable(NewNoteActivity newNoteActivity) {
        activity = newNoteActivity;
    }

    @Override
    public void run() {
        activity.restoreEditorState();
        activity.refreshViews();
        activity.contentEdit.setIsHandleEvent(false); 
    }
}
