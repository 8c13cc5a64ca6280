/*
 * Runs off the main thread to search the note database with the activity's query text. It stores
 * the result as the shown list, then posts a refresh through the handler so the views update on
 * its thread.
 */
package com.quatetix.note;

import com.quatetix.note.util.Logger;

class SearchNotesThread extends Thread {

    final MainHandler owner;

    SearchNotesThread(MainHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.mListToDisplay = owner.activity.mNoteDb.searchNotes(owner.activity.mQueryText);
        Logger.log("NoteMainActivity", new StringBuilder()
                .append("mListToDisplay.size()------").append(
                        owner.activity.mListToDisplay == null ? 0
                                : owner.activity.mListToDisplay.size()).toString());
        owner.requestRefresh();
    }
}
