package com.quatetix.note.activity;

/**
 * Reads the label's note count and first page off the main thread, then asks for them to be shown.
 */
class Label2LoadThread extends Thread {
	final LabelTab2Handler handler;

	Label2LoadThread(LabelTab2Handler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void run() {
		LabelTabActivity2 activity = handler.activity;
		// Both reads run here, off the main thread; the refresh then shows loadedNotes in place of
		// the list.
		activity.totalCount = activity.noteDb.getNoteCountByLabel(activity.labelId);
		activity.loadedNotes = activity.noteDb.getNotesByLabel(activity.labelId,
				activity.pageIndex, activity.pageSize);
		handler.requestRefresh();
	}
}
