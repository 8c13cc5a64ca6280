/*
 * Wraps an optional client scroll listener. Each scroll callback goes to that listener first. The
 * list is then told about the scroll, and its scrolling flag is kept in step with the scroll
 * state.
 */
package aurora.lib.widget;

import android.widget.AbsListView;

class AuroraScrollListener implements AbsListView.OnScrollListener {
	private final AbsListView.OnScrollListener wrappedListener;

	final AuroraListView listView;

	AuroraScrollListener(AuroraListView listView,
			AbsListView.OnScrollListener wrappedListener) {
		this.listView = listView;
		this.wrappedListener = wrappedListener;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (wrappedListener != null) {
			wrappedListener.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}
		listView.onListScrolled();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (wrappedListener != null) {
			wrappedListener.onScrollStateChanged(view, scrollState);
		}

		// Idle runs any pending reset and clears scrolling. Any other state (touch or fling) sets
		// scrolling, signals a scroll start and applies a zero scroll offset on each such change.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			if (listView.hasPendingReset()) {
				listView.performReset();
			}
			listView.scrolling = false;
		} else {
			listView.scrolling = true;
			listView.onScrollStart();
			listView.applyScrollOffset(0);
		}
	}
}
