/*
 * Builds the note's display content on a background thread started by NewNoteHandler, stores it in
 * the activity's noteText, then posts the done message so the handler applies it.
 */
package com.quatetix.note.activity;

import com.quatetix.note.NoteApp;
import com.quatetix.note.ui.ImageTagUtil;

class ContentGenerator implements Runnable {
	final NewNoteHandler handler;
	private final NewNoteActivity activity;

	ContentGenerator(NewNoteHandler handler, NewNoteActivity activity) {
		this.handler = handler;
		this.activity = activity;
	}

	public void run() {
		activity.noteText = ImageTagUtil.buildContent(NoteApp.instance, activity.noteData.getAuthor(),
				activity.getContentWidth(), activity.getImageWidth(), activity.getImageHeight(),
				activity.getTextLineHeight());
		handler.notifyLoaded();
	}
}
