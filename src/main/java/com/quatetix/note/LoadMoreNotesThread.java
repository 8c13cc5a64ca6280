package com.quatetix.note;

/**
 * Loads the page after the notes already shown, then asks the handler to append it.
 */
class LoadMoreNotesThread extends Thread {

	final MainHandler owner;

	LoadMoreNotesThread(MainHandler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// The offset is the number of notes already shown, so the next page continues right after
		// them even after deletions.
		owner.activity.mMoreNotes = owner.activity.mNoteDb.queryNotes(owner.activity.mListToDisplay.size(),
				owner.activity.mPageSize);
		owner.requestAppendResults();
	}
}
