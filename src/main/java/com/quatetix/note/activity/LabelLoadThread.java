/*
 * Background first load for LabelTabActivity: reads the label's total note count and the page at
 * pageIndex and pageSize into the activity, logs how many notes came back, then posts a refresh to
 * LabelTabHandler.
 */
package com.quatetix.note.activity;

import com.quatetix.note.util.Logger;

class LabelLoadThread extends Thread {
	final LabelTabHandler handler;

	LabelLoadThread(LabelTabHandler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.totalCount = handler.activity.noteDb.getNoteCountByLabel(handler.activity.labelId);
		handler.activity.notes = handler.activity.noteDb.getNotesByLabel(handler.activity.labelId,
				handler.activity.pageIndex, handler.activity.pageSize);
		Logger.debug(
				"LabelTabActivity",
				"mListToDisplay::"
						+ (handler.activity.notes == null ? 0
								: handler.activity.notes.size()));
		handler.requestRefresh();
	}
}
