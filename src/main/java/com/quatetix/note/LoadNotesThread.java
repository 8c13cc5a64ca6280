/*
 * Runs off the main thread to read the total note count and the current page of notes into the
 * activity's fields. It then posts a refresh through the owning handler, so the views update on
 * the handler's thread.
 */
package com.quatetix.note;

import com.quatetix.note.util.Logger;

class LoadNotesThread
	extends Thread
{
	final MainHandler owner;
	
	LoadNotesThread(MainHandler owner){
		this.owner = owner;
	}

	@Override
	public void run()
	{
		// This is used only for the log line. It stays 0 when the query returns null.
		int count = 0;
		if (owner.activity.mNoteDb != null)
		{
			owner.activity.mTotalCount = owner.activity.mNoteDb.getNoteCount();
			owner.activity.mListToDisplay = owner.activity.mNoteDb.queryNotes(owner.activity.mPageStart, owner.activity.mPageSize);
			Logger.log("NoteMainActivity", "total Notes::" + owner.activity.mTotalCount);
			Logger.log("NoteMainActivity", "mListToDisplay is Null::" + (owner.activity.mListToDisplay == null));
			if (owner.activity.mListToDisplay != null)
				count = owner.activity.mListToDisplay.size();
			Logger.log("NoteMainActivity", "mListToDisplay::" + count);
			owner.requestRefresh();
		}
	}
	

}
