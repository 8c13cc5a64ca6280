/*
 * Saves the open note, then re-posts itself on the shared static save handler, so saves repeat
 * every ten seconds.
 */
package com.quatetix.note.activity;

import com.quatetix.note.util.Logger;

class AutoSaveRunnable implements Runnable {
    final NewNoteActivity activity;

    AutoSaveRunnable(NewNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.saveNote();
            // Schedule the next automatic save
            NewNoteActivity.saveHandler.postDelayed(this, 10000L);
        } catch (Throwable throwable) {
            // A failed save is logged and not re-posted, which ends the repeating chain.
            Logger.e("NewNoteActivity", "Save note exception: ", throwable);
        }
    }
}
