package com.quatetix.note.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.OverScroller;

/**
 * A list that scrolls its laid-out items by touch and fling, reports scrolling to its
 * PlaOnScrollListener, and turns a tap or a long press on an item into an item click or long click.
 */
public abstract class PLA_AbsListView extends PLA_AdapterView<ListAdapter> {

	/** The height of everything laid out, paddings included; set by the layout. */
	int contentHeight;

	private PlaOnScrollListener onScrollListener;

	private int scrollState = PlaOnScrollListener.SCROLL_STATE_IDLE;

	private final OverScroller scroller;

	private VelocityTracker velocityTracker;

	private final int touchSlop;

	private final int minFlingVelocity;

	private final int maxFlingVelocity;

	private float downY;

	private float lastY;

	private boolean dragging;

	/** The item under the finger when it went down, or INVALID_POSITION. */
	private int touchPosition = INVALID_POSITION;

	private boolean longPressed;

	private final Runnable longPressCheck = this::onLongPress;

	public PLA_AbsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new OverScroller(context);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
	}

	/** Whether a tap or a long press on the item at position reaches the listeners. */
	abstract boolean isItemSelectable(int position);

	public void setOnScrollListener(PlaOnScrollListener listener) {
		onScrollListener = listener;
		reportScroll();
	}

	public int getFirstVisiblePosition() {
		for (int i = 0; i < getChildCount(); i++) {
			if (isChildVisible(getChildAt(i))) {
				return i;
			}
		}
		return INVALID_POSITION;
	}

	public int getLastVisiblePosition() {
		for (int i = getChildCount() - 1; i >= 0; i--) {
			if (isChildVisible(getChildAt(i))) {
				return i;
			}
		}
		return INVALID_POSITION;
	}

	private boolean isChildVisible(View child) {
		return child.getVisibility() != GONE && child.getBottom() > getScrollY()
				&& child.getTop() < getScrollY() + getHeight();
	}

	/** The item at the point of the view (not of the content), or INVALID_POSITION. */
	private int pointToPosition(float x, float y) {
		int contentY = (int) y + getScrollY();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != GONE && x >= child.getLeft() && x < child.getRight()
					&& contentY >= child.getTop() && contentY < child.getBottom()) {
				return i;
			}
		}
		return INVALID_POSITION;
	}

	int getMaxScrollY() {
		return Math.max(0, contentHeight - getHeight());
	}

	void scrollToClamped(int y) {
		scrollTo(0, Math.max(0, Math.min(y, getMaxScrollY())));
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		reportScroll();
	}

	void reportScroll() {
		if (onScrollListener != null) {
			int first = getFirstVisiblePosition();
			int visible = first == INVALID_POSITION ? 0 : getLastVisiblePosition() - first + 1;
			onScrollListener.onScroll(this, first, visible, getChildCount());
		}
	}

	private void setScrollState(int state) {
		if (state != scrollState) {
			scrollState = state;
			if (onScrollListener != null) {
				onScrollListener.onScrollStateChanged(this, state);
			}
		}
	}

	/** The list takes the gesture from its items once the finger has moved past the touch slop. */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		trackTouch(ev);
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		trackTouch(ev);
		return true;
	}

	private void trackTouch(MotionEvent ev) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		float y = ev.getY();
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				removeCallbacks(longPressCheck);
				// A touch stops a fling; the finger then drags the list on.
				dragging = !scroller.isFinished();
				scroller.abortAnimation();
				downY = y;
				lastY = y;
				longPressed = false;
				touchPosition = dragging ? INVALID_POSITION : pointToPosition(ev.getX(), y);
				if (touchPosition != INVALID_POSITION && isItemSelectable(touchPosition)) {
					postDelayed(longPressCheck, ViewConfiguration.getLongPressTimeout());
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (!dragging && Math.abs(y - downY) > touchSlop) {
					dragging = true;
					removeCallbacks(longPressCheck);
					setScrollState(PlaOnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
					if (getParent() != null) {
						getParent().requestDisallowInterceptTouchEvent(true);
					}
				}
				if (dragging) {
					scrollToClamped(getScrollY() + (int) (lastY - y));
				}
				lastY = y;
				break;
			case MotionEvent.ACTION_UP:
				removeCallbacks(longPressCheck);
				if (dragging) {
					velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
					int velocity = (int) velocityTracker.getYVelocity();
					if (Math.abs(velocity) > minFlingVelocity && getMaxScrollY() > 0) {
						scroller.fling(0, getScrollY(), 0, -velocity, 0, 0, 0, getMaxScrollY());
						setScrollState(PlaOnScrollListener.SCROLL_STATE_FLING);
						postInvalidateOnAnimation();
					} else {
						setScrollState(PlaOnScrollListener.SCROLL_STATE_IDLE);
					}
				} else if (!longPressed && touchPosition != INVALID_POSITION
						&& touchPosition == pointToPosition(ev.getX(), y)
						&& isItemSelectable(touchPosition)) {
					performItemClick(getChildAt(touchPosition), touchPosition,
							getAdapter().getItemId(touchPosition));
				}
				endTouch();
				break;
			case MotionEvent.ACTION_CANCEL:
				removeCallbacks(longPressCheck);
				if (dragging) {
					setScrollState(PlaOnScrollListener.SCROLL_STATE_IDLE);
				}
				endTouch();
				break;
			default:
				break;
		}
	}

	private void endTouch() {
		dragging = false;
		touchPosition = INVALID_POSITION;
		velocityTracker.recycle();
		velocityTracker = null;
	}

	private void onLongPress() {
		if (!dragging && touchPosition != INVALID_POSITION) {
			longPressed = performItemLongClick(getChildAt(touchPosition), touchPosition,
					getAdapter().getItemId(touchPosition));
		}
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollToClamped(scroller.getCurrY());
			postInvalidateOnAnimation();
		} else if (scrollState == PlaOnScrollListener.SCROLL_STATE_FLING) {
			setScrollState(PlaOnScrollListener.SCROLL_STATE_IDLE);
		}
	}
}
