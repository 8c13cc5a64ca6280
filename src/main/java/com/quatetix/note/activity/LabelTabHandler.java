/*
 * Main-thread handler for LabelTabActivity's paged note list. requestLoad starts LabelLoadThread,
 * which fills notes and totalCount and then calls requestRefresh; refreshList binds the notes and
 * switches between the empty view and the list. requestAppend follows a next-page load into
 * loadedNotes and adds that page to notes. The cases 0, 1 and 2 match startWhat, refreshWhat and
 * appendWhat.
 */
package com.quatetix.note.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cc.skdogier.qaoisdfg.R;

class LabelTabHandler extends Handler {
	final LabelTabActivity activity;
	final private int startWhat;
	final private int refreshWhat;
	final private int appendWhat;
	final private int finishWhat;

	LabelTabHandler(LabelTabActivity activity) {
		super();
		this.activity = activity;
		startWhat = 0;
		refreshWhat = 1;
		appendWhat = 2;
		finishWhat = 3;
	}

	/**
	 * Sets loadCompleted and picks the footer state: null notes show all loaded; a total that fits
	 * in one page, e.g. 15 with pageSize 20, hides the footer entirely; otherwise all loaded
	 * appears only once allLoaded is set.
	 */
	private void updateLoadState() {
		activity.loadCompleted = true;
		if (activity.notes == null) {
			activity.footerProgress.setVisibility(View.GONE);
			activity.footerText.setText(R.string.all_loaded);
		} else if (activity.totalCount <= activity.pageSize) {
			activity.footerView.setVisibility(View.INVISIBLE);
			activity.footerProgress.setVisibility(View.GONE);
			activity.footerText.setText(R.string.all_loaded);
			activity.footerView.setVisibility((View.GONE));
		} else if (activity.allLoaded) {
			activity.footerProgress.setVisibility(View.GONE);
			activity.footerText.setText(R.string.all_loaded);
		}
	}

	public void requestLoad() {
		sendEmptyMessage(startWhat);
	}

	public void requestRefresh() {
		sendEmptyMessage(refreshWhat);
	}

	public void requestAppend() {
		sendEmptyMessage(appendWhat);
	}

	public void refreshList() {
		activity.bindNotes(activity.notes);

		if (activity.notes == null || activity.notes.size() == 0) {
			activity.emptyView.setVisibility(View.VISIBLE);
			activity.listView.setVisibility(View.GONE);
		} else {
			activity.emptyView.setVisibility(View.GONE);
			activity.listView.setVisibility(View.VISIBLE);
		}

		updateLoadState();
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				new LabelLoadThread(this).start();
				break;

			case 1:
				refreshList();
				break;

			case 2:
				activity.loadCompleted = true;
				if (activity.loadedNotes == null) {
					activity.footerProgress.setVisibility(View.GONE);
					activity.footerText.setText(R.string.all_loaded);
					break;
				}

				// A page shorter than pageSize is the last one, e.g. 7 notes with pageSize 20 sets
				// allLoaded.
				if (activity.loadedNotes.size() < activity.pageSize) {
					activity.allLoaded = true;
				}

				for (int i = 0; i < activity.loadedNotes.size(); i++)
					activity.notes.add(activity.loadedNotes.get(i));

				activity.noteAdapter.notifyDataSetChanged();

				if (activity.allLoaded) {
					activity.footerProgress.setVisibility(View.GONE);
					activity.footerText.setText(R.string.all_loaded);
				}
				// Once the list holds every counted note, the footer is removed.
				if (activity.notes.size() >= activity.totalCount) {
					activity.footerView.setVisibility(View.GONE);
				}

				break;

			default:
				super.handleMessage(msg);
		}
	}
}
