/*
 * Quits the static background save thread and clears both it and the static save handler; when the
 * thread is already null, nothing happens.
 */
package com.quatetix.note.activity;

class StopHandlerThreadRunnable implements Runnable {
    final NewNoteActivity activity;

    StopHandlerThreadRunnable(NewNoteActivity newNoteActivity) {
        activity = newNoteActivity;
    }

    @Override
    public void run() {
        if (NewNoteActivity.saveThread != null) {
            NewNoteActivity.saveThread.quit();
            NewNoteActivity.saveThread = null;
            NewNoteActivity.saveHandler = null;
        }
    }
}
