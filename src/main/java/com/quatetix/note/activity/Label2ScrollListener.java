/*
 * Paging scroll listener for LabelTabActivity2: when scrolling stops with the footer as the last
 * visible row and the loaded pages are full, it shows the loading footer and starts
 * Label2ScrollLoadThread for the next page.
 */
package com.quatetix.note.activity;

import android.view.View;

import cc.skdogier.qaoisdfg.R;

import com.quatetix.note.ui.PLA_AbsListView;
import com.quatetix.note.ui.PlaOnScrollListener;

class Label2ScrollListener implements PlaOnScrollListener {
	final LabelTabActivity2 activity;

	Label2ScrollListener(LabelTabActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {
		if (activity.allLoaded || scrollState != SCROLL_STATE_IDLE) {
			return;
		}

		boolean scrollEnd = false;
		// Any exception from the footer position lookup counts as not at the end, so no load
		// starts.
		try {
			if (view.getPositionForView(activity.footerView) == view.getLastVisiblePosition())
				scrollEnd = true;
		} catch (Exception e) {
			scrollEnd = false;
		}

		// A short list stops here, e.g. 35 notes with pageIndex 2 and pageSize 20 is under the 40
		// needed.
		if (activity.notes.size() < activity.pageIndex * activity.pageSize) {
			return;
		}
		if (scrollEnd) {
			activity.footerText.setText(R.string.loading);
			activity.footerProgress.setVisibility(View.VISIBLE);
			new Label2ScrollLoadThread(this).start();
		}
	}

	@Override
	public void onScroll(PLA_AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}
}
