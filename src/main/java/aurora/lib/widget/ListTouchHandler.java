/*
 * Adds over-scroll to a ListView on top of TouchScroller. Touch events reach the base class only
 * when the list sits at its top or bottom and the owner's scroll state is idle or already
 * over-scrolled. Moves set the list's scroll to scrollOffset and mark the owner's state 3 or 4,
 * while up and cancel spring the list back. The owner's scroll listener is told of these steps
 * through the standard scroll states.
 */
package aurora.lib.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class ListTouchHandler extends TouchScroller {

	final AuroraListView owner;

	public ListTouchHandler(AuroraListView owner, ListView listView) {
		this.owner = owner;
		this.listView = listView;
	}

	ListView listView;

	@Override
	public void onTouchEvent(MotionEvent event) {
		// only while idle (0) or already over-scrolled past an end (4 / 3)
		if ((canOverScrollTop() || canOverScrollBottom())
				&& (owner.scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						|| owner.scrollState == 4 || owner.scrollState == 3)) {
			super.onTouchEvent(event);
		}

	}

	@Override
	protected boolean canOverScrollTop() {
		// True only when position 0 is the first visible item and its top is at or below 0. With
		// no child or no list the answer is false.
		View firstView = null;
		if (listView != null) {
			firstView = listView.getChildAt(0);
		}
		boolean canOver = false;
		canOver = (listView != null && firstView != null)
				&& (listView.getFirstVisiblePosition() == 0 && firstView
						.getTop() >= 0);
		return canOver;
	}

	@Override
	protected void onTouchDown(int x, int y) {
	}

	@Override
	protected void onSecondaryPointerDown(int x, int y) {
		AuroraListView.log("auroraHandleActionPointerDown ");
	}

	@Override
	protected boolean canOverScrollBottom() {
		boolean canOver = false;
		// childCount actually holds the last visible position, so the last child's index is that
		// value minus the first position.
		int firstPosition = listView.getFirstVisiblePosition();
		int childCount = listView.getLastVisiblePosition();
		int itemCount = 0;
		// With no adapter the bottom cannot over-scroll. Otherwise it can when the last item is
		// visible and its bottom lies within the list height. For example, with 20 items, first
		// visible 12 and last visible 19, child 7 is checked.
		if (listView.getAdapter() != null) {
			itemCount = listView.getAdapter() != null ? listView.getAdapter()
					.getCount() : 0;

			View lastView = listView.getChildAt(childCount - firstPosition);
			canOver = (listView != null && lastView != null)
					&& (childCount == itemCount - 1 && lastView.getBottom() <= listView
							.getHeight());
		}

		return canOver;
	}

	@Override
	protected void onFlingFinished() {
		// Reports idle to the client listener once the fling has finished.
		if (owner.scrollListener != null) {
			owner.scrollListener.onScrollStateChanged(owner,
					AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		}
		AuroraListView.log("auroraOverFlingEndListener ");
	}

	@Override
	protected void onMove(int x, int y) {
		AuroraListView.log("auroraHandleActionMove ");
		// Stops any spring-back in progress before following the new drag position.
		cancelAnimation();

		handleDrag(y);
		listView.setScrollY(scrollOffset);
		// Listeners are notified only while the list is displaced. A positive offset gives state 4
		// (bottom) and a negative one gives 3 (top); onTouchEvent accepts both states for later
		// events.
		if (scrollOffset != 0) {
			// 4: over-scrolled at the bottom, 3: over-scrolled at the top
			owner.scrollState = scrollOffset > 0 ? 4 : 3;

			if (owner.scrollListener != null) {
				owner.scrollListener.onScroll(listView, listView.getFirstVisiblePosition(),
						listView.getChildCount(), listView.getCount());
				owner.scrollListener.onScrollStateChanged(owner,
						AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
			}
		}

	}

	@Override
	protected void onUp(int x, int y) {
		AuroraListView.log("auroraHandleActionUp ");
		// The client sees the release as a fling while the list springs back.
		springBack(listView);
		if (owner.scrollListener != null) {
			owner.scrollListener.onScrollStateChanged(owner,
					AbsListView.OnScrollListener.SCROLL_STATE_FLING);
		}
	}

	public boolean hasOffset() {
		// True while the list is displaced by over-scroll.
		return scrollOffset != 0;
	}

	@Override
	protected void onSecondaryPointerUp(int skipIndex, int x) {
		AuroraListView.log("auroraHandleActionPointerUp ");
	}

	@Override
	protected void onCancel(int x, int y) {
		AuroraListView.log("auroraHandleActionCancel ");
		springBack(listView);
	}

}
