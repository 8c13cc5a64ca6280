package com.quatetix.note.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cc.skdogier.qaoisdfg.R;

/**
 * Message 0 starts the loader of the first page, 1 shows that page in place of the list, 2
 * appends a further page. The pages come from loader threads in loadedNotes.
 */
class LabelTab2Handler extends Handler {
	final LabelTabActivity2 activity;

	LabelTab2Handler(LabelTabActivity2 activity) {
		super();
		this.activity = activity;
	}

	public void requestLoad() {
		sendEmptyMessage(0);
	}

	public void requestRefresh() {
		sendEmptyMessage(1);
	}

	public void requestAppend() {
		sendEmptyMessage(2);
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				// The loader answers with requestRefresh once its page is read.
				new Label2LoadThread(this).start();
				break;

			case 1:
				// Cleared only now that the new first page is in hand, so the old notes stay on
				// screen while it loads.
				activity.notes.clear();
				// The first page then goes in as any other.
			case 2:
				showPage();
				break;

			default:
				super.handleMessage(msg);
		}
	}

	/**
	 * A page shorter than pageSize is the last one; the footer goes when one page holds all.
	 */
	private void showPage() {
		activity.notes.addAll(activity.loadedNotes);
		activity.noteAdapter.notifyDataSetChanged();
		// With pageSize 10, a page of 7 marks the end; a full page of 10 leaves allLoaded false,
		// even when it is the last one.
		if (activity.loadedNotes.size() < activity.pageSize) {
			activity.allLoaded = true;
			activity.footerProgress.setVisibility(View.GONE);
			activity.footerText.setText(R.string.all_loaded);
		}
		// With totalCount of 10 or fewer the footer is hidden; above that it shows, reading "all
		// loaded" once the last page is in.
		activity.footerView.setVisibility(activity.totalCount <= activity.pageSize ? View.GONE : View.VISIBLE);
		showEmptyView();
	}

	void showEmptyView() {
		boolean empty = activity.notes.isEmpty();
		activity.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
		activity.listView.setVisibility(empty ? View.GONE : View.VISIBLE);
	}
}
