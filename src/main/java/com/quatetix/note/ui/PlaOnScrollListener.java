package com.quatetix.note.ui;

/**
 * Told when a PLA_AbsListView scrolls and when its scroll state changes.
 */
public interface PlaOnScrollListener {
	/**
	 * These are the values passed as scrollState to onScrollStateChanged.
	 */
	int SCROLL_STATE_IDLE = 0;
	int SCROLL_STATE_TOUCH_SCROLL = 1;
	int SCROLL_STATE_FLING = 2;

	void onScrollStateChanged(PLA_AbsListView view, int scrollState);

	void onScroll(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
