/*
 * Paging scroll listener for LabelTabActivity's list: when scrolling stops with the footer as the
 * last visible row and the loaded pages are full, it shows the loading footer and starts
 * ScrollLoadThread.
 */
package com.quatetix.note.activity;

import android.view.View;
import android.widget.AbsListView;

import cc.skdogier.qaoisdfg.R;

class LabelTabScrollListener implements AbsListView.OnScrollListener {
	final LabelTabActivity activity;

	LabelTabScrollListener(LabelTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (activity.allLoaded || scrollState != SCROLL_STATE_IDLE) {
			return;
		}

		boolean scrollEnd = false;
		// Any exception from the footer position lookup counts as not at the end, so no load
		// starts.
		try {
			if (view.getPositionForView(activity.footerView) == view
					.getLastVisiblePosition())
				scrollEnd = true;
		} catch (Exception e) {
			scrollEnd = false;
		}

		// Fewer notes than pageIndex times pageSize means no full page is pending, e.g. 35 with 2
		// and 20.
		if (activity.notes.size() < activity.pageIndex * activity.pageSize) {
			return;
		}
		if (scrollEnd) {
			activity.footerText.setText(R.string.loading);
			activity.footerProgress.setVisibility(View.VISIBLE);
			new ScrollLoadThread(this).start();
		}
	}
}
