/*
 * Starts recording: marks the record button selected, opens the recording screen for a result
 * under request code 101, and then turns off the editor's own event handling.
 */
package com.quatetix.note.activity;

import android.content.Intent;

import com.quatetix.note.activity.record.RecordActivity2;

class StartRecordRunnable implements Runnable {
    final NewNoteActivity activity;

    StartRecordRunnable(NewNoteActivity newNoteActivity) {
        activity = newNoteActivity;
    }

    @Override
    public void run() {
        activity.recordButton.setSelected(true);
        Intent intent = new Intent(activity, RecordActivity2.class);
        activity.startActivityForResult(intent, 101);
        activity.contentEdit.setIsHandleEvent(false);
    }
}
