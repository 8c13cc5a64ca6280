package aurora.lib.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.quatetix.note.AuroraResourceIds;
import com.quatetix.note.util.Logger;
import com.quatetix.resources.AuroraIds;

/**
 * The aurora list. A row built on aurora_slid_listview slides left to show its rubbish (delete)
 * view; the list over-scrolls past its ends and springs back; with auroraListViewSortItem a
 * long press lifts a row that can be dragged to another place; with a header shadow offset set, a
 * shadow window floats under the top edge once the list is scrolled.
 */
public class AuroraListView extends ListView {
	private static final String TAG = "AuroraListView";

	/** touch states: at rest, sliding a row, dragging a row, closing an open row */
	private static final int TOUCH_REST = 0;
	private static final int TOUCH_SLIDE = 1;
	private static final int TOUCH_DRAG = 2;
	private static final int TOUCH_CLOSING = 3;

	private static final int SLIDE_DURATION = 200;
	private static final int DELETE_DURATION = 300;
	/** the rubbish icon has this many frames, from closed lid to open */
	private static final int RUBBISH_FRAMES = 17;

	/** the front part of the slid row */
	static View slideView;
	/** the slid row, its rubbish view and the back part that holds it */
	View slideItem;
	View rubbishView;
	View slideMenuView;
	int slidePosition = INVALID_POSITION;
	/** 0 closed, 1 rubbish shown, 2 open */
	private int slideState;
	boolean removing;
	boolean resetOnDataChange = true;
	private boolean pendingReset;
	private int restoreHeight;
	private int deleteFromHeight;
	ListStateListener stateListener;
	private OnChildPositionListener childPositionListener;

	boolean scrolling;
	/** 0 idle, 3 over-scrolled at the top, 4 over-scrolled at the bottom */
	int scrollState;
	AbsListView.OnScrollListener scrollListener;
	private final ListTouchHandler touchHandler;

	/** drag sort */
	boolean flinging;
	boolean inFlingLayout;
	int dragY;
	int floatCenter;
	int floatHeight;
	int collapsedItemHeight;
	int floatPosition = INVALID_POSITION;
	int sourcePosition = INVALID_POSITION;
	int upScrollBoundary;
	int downScrollBoundary;
	int scrollRegionHeight;
	final Point floatLocation = new Point();
	private Bitmap floatBitmap;
	private int touchOffsetY;
	private final FlingRunnable fling = new FlingRunnable();
	private final SnapBackAnimation snapBack;

	private HeaderOverlay headerOverlay;
	private final boolean hasHeaderShadow;
	private final int headerShadowOffsetX;
	private final int headerShadowOffsetY;
	private final boolean showRubbish;
	private final boolean overScroll;
	private final boolean slideRight;
	private final boolean sortItem;
	private boolean editMode;
	private int touchState = TOUCH_REST;
	private int downX;
	private int downY;
	private final int touchSlop;
	private ListAdapter innerAdapter;
	private final ListDataObserver dataObserver = new ListDataObserver(this);

	public AuroraListView(Context context) {
		this(context, null);
	}

	public AuroraListView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.listViewStyle);
	}

	public AuroraListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs,
				AuroraResourceIds.AuroraListView, defStyle, 0);
		hasHeaderShadow = a.hasValue(AuroraResourceIds.AuroraListView_auroraListViewheaderShadowOffsetX)
				|| a.hasValue(AuroraResourceIds.AuroraListView_auroraListViewheaderShadowOffsetY);
		headerShadowOffsetX = a.getDimensionPixelOffset(
				AuroraResourceIds.AuroraListView_auroraListViewheaderShadowOffsetX, 0);
		headerShadowOffsetY = a.getDimensionPixelOffset(
				AuroraResourceIds.AuroraListView_auroraListViewheaderShadowOffsetY, 0);
		showRubbish = a.getBoolean(AuroraResourceIds.AuroraListView_auroraShowRubbishIcon, false);
		overScroll = a.getBoolean(AuroraResourceIds.AuroraListView_auroraListViewOverScroll, false);
		slideRight = a.getBoolean(AuroraResourceIds.AuroraListView_auroraListViewSlideRight, true);
		sortItem = a.getBoolean(AuroraResourceIds.AuroraListView_auroraListViewSortItem, false);
		a.recycle();

		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		fling.listView = this;
		snapBack = new SnapBackAnimation(this, 0.5f, 150);
		touchHandler = new ListTouchHandler(this, this);
		if (overScroll) {
			// the list's own edge glow would fight the damped over-scroll
			setOverScrollMode(OVER_SCROLL_NEVER);
		}
		// Both setters are called with null so the wrapping scroll and long-click listeners are in
		// place even when the app never sets its own.
		setOnScrollListener(null);
		setOnItemLongClickListener(null);
	}

	static void log(String msg) {
		Logger.d(TAG, msg);
	}

	public void setListStateListener(ListStateListener listener) {
		stateListener = listener;
	}

	public void setOnChildPositionListener(OnChildPositionListener listener) {
		childPositionListener = listener;
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

	public boolean isEditMode() {
		return editMode;
	}

	int getTouchState() {
		return touchState;
	}

	/** The given listener sees each scroll event before the list's own bookkeeping. */
	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		// The wrapper is built even for a null listener, so the list's own scroll bookkeeping
		// always runs.
		scrollListener = new AuroraScrollListener(this, listener);
		super.setOnScrollListener(scrollListener);
	}

	/** A long click the listener does not take lifts the row for sorting. */
	@Override
	public void setOnItemLongClickListener(OnItemLongClickListener listener) {
		super.setOnItemLongClickListener(new ListLongClickHandler(this, listener));
	}

	/** Rows are wrapped in ItemContainers; a change of the data closes the open row. */
	@Override
	public void setAdapter(ListAdapter adapter) {
		// The old adapter's observer is dropped so its later changes no longer reset this list's
		// open row.
		if (innerAdapter != null) {
			innerAdapter.unregisterDataSetObserver(dataObserver);
		}
		innerAdapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
			super.setAdapter(new WrappedListAdapter(this, adapter));
		} else {
			super.setAdapter(null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// While a row is lifted every event goes to dragRow and none reaches the ListView, so the
		// list neither scrolls nor clicks under the drag.
		if (touchState == TOUCH_DRAG) {
			return dragRow(ev);
		}
		if (trackSlide(ev)) {
			return true;
		}
		// A new touch clears the over-scroll state only when the list has sprung fully back.
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && !touchHandler.hasOffset()) {
			scrollState = 0;
		}
		if (overScroll) {
			touchHandler.onTouchEvent(ev);
			// Once the list is pulled past an end, the moves stay out of the ListView. ACTION_DOWN
			// always reaches it so press tracking still starts.
			if (touchHandler.hasOffset() && ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
				return true;
			}
		}
		return super.onTouchEvent(ev);
	}

	/** Lets FlingRunnable lay the rows out again after each auto-scroll step. */
	@Override
	protected void layoutChildren() {
		super.layoutChildren();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// Drawn after the children so the lifted row floats above the others.
		if (floatBitmap != null) {
			canvas.drawBitmap(floatBitmap, floatLocation.x, floatLocation.y, null);
		}
	}

	// ---------------------------------------------------------------- slide to delete

	/** Handles a horizontal swipe on a row; true when the event is taken. */
	private boolean trackSlide(MotionEvent ev) {
		int x = (int) ev.getX();
		int y = (int) ev.getY();
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN :
				downX = x;
				downY = y;
				touchState = TOUCH_REST;
				// pointToPosition gives INVALID_POSITION off the rows, so a touch below the last
				// row also only closes the open row.
				if (slideState == 2 && pointToPosition(x, y) != slidePosition) {
					// a touch beside the open row only closes it
					closeSlide(-getRubbishWidth());
					touchState = TOUCH_CLOSING;
					return true;
				}
				return false;
			case MotionEvent.ACTION_MOVE :
				// beginSlide comes last because it takes the row's views and shows its back part.
				// It must run only once every other test has passed. From closed only a left swipe
				// opens. From open only a right swipe closes, and only with slideRight. In state 1
				// no swipe starts.
				if (touchState == TOUCH_REST && showRubbish && !editMode && !scrolling
						&& Math.abs(x - downX) > touchSlop
						&& Math.abs(x - downX) > Math.abs(y - downY)
						&& (slideState == 2 ? slideRight && x > downX : slideState == 0 && x < downX)
						&& (slideState == 2 || beginSlide(pointToPosition(downX, downY)))) {
					touchState = TOUCH_SLIDE;
					cancelListTouch(ev);
				}
				if (touchState == TOUCH_SLIDE) {
					applyScrollOffset(slideOffset(x - downX));
				}
				// While sliding or closing, every move is taken from the list.
				return touchState != TOUCH_REST;
			case MotionEvent.ACTION_UP :
			case MotionEvent.ACTION_CANCEL :
				// The state is read before it is reset, because the branches below depend on what
				// the gesture was.
				int state = touchState;
				touchState = TOUCH_REST;
				if (state == TOUCH_SLIDE) {
					finishSlide(slideOffset(x - downX));
				} else if (state == TOUCH_REST && slideState == 2) {
					// a tap on the open row closes it
					cancelListTouch(ev);
					closeSlide(-getRubbishWidth());
				} else if (state == TOUCH_REST) {
					return false;
				}
				return true;
			default :
				return touchState != TOUCH_REST;
		}
	}

	/** The row's offset for a finger travel of dx, kept between fully open and closed. */
	private int slideOffset(int dx) {
		// Example with a rubbish width of 120. When open, dx +50 gives -70 and dx -30 clamps to
		// -120. When closed, dx -200 clamps to -120 and dx +40 clamps to 0.
		int base = slideState == 2 ? -getRubbishWidth() : 0;
		return Math.max(-getRubbishWidth(), Math.min(0, base + dx));
	}

	/** Takes the slid parts of the row at position; false for a row not built on aurora_slid_listview. */
	private boolean beginSlide(int position) {
		// Children are indexed from the first visible row, so position 12 with 10 first visible is
		// child 2.
		View row = getChildAt(position - getFirstVisiblePosition());
		// Header rows never slide.
		if (row == null || position < getHeaderViewsCount()) {
			return false;
		}
		View front = row.findViewById(AuroraIds.aurora_listview_front);
		View back = row.findViewById(AuroraIds.aurora_listview_back);
		View rubbish = row.findViewById(AuroraIds.aurora_rubbish);
		if (front == null || back == null || rubbish == null) {
			return false;
		}
		slideItem = row;
		slidePosition = position;
		slideView = front;
		slideMenuView = back;
		rubbishView = rubbish;
		// The delete animation fades the back part, so a reused row needs its alpha back at 1.
		back.setAlpha(1f);
		back.setVisibility(VISIBLE);
		rubbish.setVisibility(VISIBLE);
		return true;
	}

	/** Ends the list's own handling of the gesture (press, long press) once a row takes it. */
	private void cancelListTouch(MotionEvent ev) {
		// A copy is sent so the caller's event keeps its own action.
		MotionEvent cancel = MotionEvent.obtain(ev);
		cancel.setAction(MotionEvent.ACTION_CANCEL);
		super.onTouchEvent(cancel);
		cancel.recycle();
	}

	/** On release a row past half the rubbish width opens, else it goes back. */
	private void finishSlide(int offset) {
		int width = getRubbishWidth();
		if (slideState == 2) {
			// The threshold is half the rubbish width. With 120, an open row released at -50
			// closes and one released at -70 opens fully again.
			if (offset > -width / 2) {
				closeSlide(offset);
			} else {
				slideAnimator(offset, -width, new ListAnimatorUpdateHandler(this)).start();
			}
		} else if (offset <= -width / 2) {
			ValueAnimator animator = slideAnimator(offset, -width, new LeftOffsetUpdateListener(this));
			animator.addListener(new RubbishVisibilityListener(this, width));
			animator.addListener(new ListFadeAnimatorListener(this));
			animator.start();
		} else {
			ValueAnimator animator = slideAnimator(offset, 0, new ListAnimatorUpdateHandler(this));
			animator.addListener(new RubbishVisibilityListener(this, 0));
			animator.start();
		}
	}

	/** Slides the open row from offset back to closed. */
	private void closeSlide(int offset) {
		int width = getRubbishWidth();
		// The animated values are shifted by the rubbish width. With width 120, closing from fully
		// open runs 0 to 120.
		ValueAnimator animator = slideAnimator(offset + width, width, new LeftDragUpdateListener(this));
		animator.addListener(new RubbishClearListener(this, width));
		animator.addListener(new ListHideAnimatorListener(this));
		animator.start();
	}

	private ValueAnimator slideAnimator(int from, int to, ValueAnimator.AnimatorUpdateListener listener) {
		ValueAnimator animator = ValueAnimator.ofInt(from, to);
		animator.addUpdateListener(listener);
		animator.setDuration(SLIDE_DURATION);
		return animator;
	}

	/** Places the slid row at the given offset (0 closed, minus the rubbish width open). */
	void applyScrollOffset(int offset) {
		adjustLayout(offset, getListWidth());
		// Example: width 170 gives a step of 170 / 17 + 1 = 11 px per frame, so offset -110 shows
		// frame 10. The +1 keeps the divisor above zero when the width is 0.
		adjustSelection(Math.abs(offset) / (getRubbishWidth() / RUBBISH_FRAMES + 1));
	}

	/** Front part from left to width, the rubbish view in from the right by as much as the front left. */
	void adjustLayout(int left, int width) {
		if (slideView != null) {
			slideView.setLeft(left);
			slideView.setRight(width);
		}
		if (rubbishView != null) {
			// With a list width of 1080 and left -120, the rubbish view starts at 960, right where
			// the front part ends.
			rubbishView.setLeft(left + width);
		}
	}

	/** Shows the rubbish icon's frame for the given step of the slide. */
	void adjustSelection(int step) {
		if (rubbishView instanceof ImageView) {
			Drawable icon = ((ImageView) rubbishView).getDrawable();
			if (icon instanceof AnimationDrawable) {
				AnimationDrawable frames = (AnimationDrawable) icon;
				// The frame index is clamped to the icon's last frame whatever the step.
				frames.selectDrawable(Math.min(step, frames.getNumberOfFrames() - 1));
			}
		}
	}

	int getRubbishWidth() {
		// The width is 0 while no row is taken, which makes slideOffset always 0.
		return rubbishView != null ? rubbishView.getMeasuredWidth() : 0;
	}

	int getListWidth() {
		return getWidth();
	}

	void setSlideState(int state) {
		slideState = state;
	}

	public int getSlideState() {
		return slideState;
	}

	boolean isSlideOpen() {
		return slideState == 2;
	}

	/** Closes the slid row at once, as after a change of the data. */
	void resetSlideState() {
		if (slideState != 0) {
			int position = slidePosition;
			adjustLayout(0, getListWidth());
			if (rubbishView != null) {
				rubbishView.setVisibility(INVISIBLE);
			}
			// The state is cleared before the listener hears onHide and onCollapse, so it sees the
			// row closed.
			setSlideState(0);
			if (stateListener != null) {
				stateListener.onHide(position);
				stateListener.onCollapse(position);
			}
		}
		// The references are dropped even when nothing was open. slidePosition keeps its last
		// value.
		slideView = null;
		slideItem = null;
		rubbishView = null;
		slideMenuView = null;
	}

	/** Scrolling pushes an open row back (applyScrollOffset(0)); it is closed when scrolling stops. */
	void onScrollStart() {
		if (slideState != 0) {
			pendingReset = true;
		}
	}

	boolean hasPendingReset() {
		return pendingReset;
	}

	void performReset() {
		pendingReset = false;
		resetSlideState();
	}

	/** Removes the slid row: it shrinks away, then its position goes to the OnChildPositionListener. */
	public void deleteSelectedItem() {
		// Ignored with no row taken or a delete already running.
		if (slideItem == null || removing) {
			return;
		}
		removing = true;
		// restoreHeight is the layout height as set, which may be a layout constant.
		// deleteFromHeight is the drawn height the animation starts from.
		restoreHeight = slideItem.getLayoutParams().height;
		deleteFromHeight = slideItem.getHeight();
		ValueAnimator animator = ValueAnimator.ofInt(deleteFromHeight, 1);
		animator.addUpdateListener(new ScrollUpdateListener(this));
		animator.addListener(new RubbishVisibilityListener(this, 0));
		animator.addListener(new RubbishClearListener(this, 0));
		animator.addListener(new HeaderResetListener(this, slideMenuView));
		animator.setDuration(DELETE_DURATION);
		animator.start();
	}

	/** One step of the delete: the row's height, with the rubbish fading as it shrinks. */
	void applyAnimatedHeight(int height) {
		ViewGroup.LayoutParams params = slideItem.getLayoutParams();
		params.height = height;
		slideItem.setLayoutParams(params);
		// Example: from 150 px, a height of 75 gives an alpha of 0.5. The check keeps a zero start
		// height from dividing.
		if (slideMenuView != null && deleteFromHeight > 0) {
			slideMenuView.setAlpha((float) height / deleteFromHeight);
		}
	}

	/** Gives the deleted row its height back and reports its position. */
	void onLayoutParamsRestored(View item, int position) {
		ViewGroup.LayoutParams params = item.getLayoutParams();
		params.height = restoreHeight;
		item.setLayoutParams(params);
		// Only the first restore after a delete clears the row and reports its position.
		if (removing) {
			removing = false;
			slideItem = null;
			if (childPositionListener != null) {
				childPositionListener.onChildPositioned(item, position);
			}
		}
	}

	// ---------------------------------------------------------------- header shadow

	/** Shows the header shadow while the first row is scrolled under the top edge. */
	void onListScrolled() {
		// Without a window token the list is not attached and no shadow is shown.
		if (!hasHeaderShadow || getWindowToken() == null) {
			return;
		}
		if (headerOverlay == null) {
			headerOverlay = new HeaderOverlay(this, this);
		}
		View first = getChildAt(0);
		// The shadow shows once the first row is not position 0, or its top has gone above the top
		// padding.
		if (first != null && (getFirstVisiblePosition() > 0 || first.getTop() < getPaddingTop())) {
			int[] location = new int[2];
			getLocationInWindow(location);
			headerOverlay.show(location[0] + headerShadowOffsetX, location[1] + headerShadowOffsetY);
			headerOverlay.updatePosition(location[0] + headerShadowOffsetX, location[1] + headerShadowOffsetY);
		} else {
			headerOverlay.hide();
		}
	}

	/** The header shadow's window goes with the list's own. */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (headerOverlay != null) {
			headerOverlay.remove();
			// Cleared so the next scroll after a new attach builds a fresh overlay.
			headerOverlay = null;
		}
	}

	// ---------------------------------------------------------------- drag sort

	/** The default long-click action: with auroraListViewSortItem the row is lifted for dragging. */
	void startDrag(View view, int position, long id) {
		// Headers and footers are never lifted. A zero height would make Bitmap.createBitmap
		// throw.
		if (!sortItem || view == null || view.getHeight() == 0 || position < getHeaderViewsCount()
				|| position >= getCount() - getFooterViewsCount()) {
			return;
		}
		floatBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(floatBitmap));
		floatHeight = view.getHeight();
		collapsedItemHeight = view.getHeight();
		sourcePosition = position;
		floatPosition = position;
		floatLocation.set(view.getLeft(), view.getTop());
		// downY is the last ACTION_DOWN seen in trackSlide. The offset keeps the finger's grip on
		// the row while it moves.
		touchOffsetY = downY - view.getTop();
		dragY = downY;
		// Example: a list 800 px high auto-scrolls up above y 200 and down below y 600. The floor
		// of 1 keeps a tiny list with a region.
		scrollRegionHeight = Math.max(1, getHeight() / 4);
		upScrollBoundary = scrollRegionHeight;
		downScrollBoundary = getHeight() - scrollRegionHeight;
		touchState = TOUCH_DRAG;
		updateItem(position, view, true);
		updateFloatView(true);
	}

	/** Moves the lifted row with the finger, scrolling near the ends; on release it snaps into place. */
	private boolean dragRow(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_MOVE :
				dragY = (int) ev.getY();
				floatLocation.y = dragY - touchOffsetY;
				updateFloatView(true);
				updateDropPosition();
				// Direction 0 is used in the upper region and 1 in the lower one. Leaving both
				// regions stops the scroll.
				if (dragY < upScrollBoundary) {
					fling.start(0);
				} else if (dragY > downScrollBoundary) {
					fling.start(1);
				} else if (fling.isRunning()) {
					fling.stop(true);
				}
				break;
			case MotionEvent.ACTION_UP :
			case MotionEvent.ACTION_CANCEL :
				// Auto-scroll stops before the snap back starts, so the rows stay still under it.
				fling.stop(true);
				snapBack.startAnimation();
				break;
			default :
				break;
		}
		return true;
	}

	/** The drop position is the row under the lifted row's centre. */
	private void updateDropPosition() {
		int position = pointToPosition(getWidth() / 2, floatCenter);
		// Off the rows the last drop position is kept. Otherwise it is clamped to the items: with
		// 1 header, 10 items and 1 footer (count 12) the range is 1 to 10.
		if (position != INVALID_POSITION) {
			floatPosition = Math.max(getHeaderViewsCount(),
					Math.min(position, getCount() - getFooterViewsCount() - 1));
		}
	}

	/** After an auto-scroll step other rows lie under the lifted one. */
	void handleEdgeVisibilityChange(int position, View child, boolean invalidate) {
		updateDropPosition();
		updateFloatView(invalidate);
	}

	void updateFloatView(boolean invalidate) {
		// Example: a top of 300 and a height of 100 put the centre at 350, the y used for the drop
		// position.
		floatCenter = floatLocation.y + floatHeight / 2;
		if (invalidate) {
			invalidate();
		}
	}

	/** The source row stays empty while its content is lifted. */
	void updateItem(int position, View container, boolean invalidate) {
		// The row's content is the container's first child, so the container must be a ViewGroup.
		View child = ((ViewGroup) container).getChildAt(0);
		if (child != null) {
			child.setVisibility(touchState == TOUCH_DRAG && position == sourcePosition ? INVISIBLE : VISIBLE);
		}
		if (invalidate) {
			container.invalidate();
		}
	}

	/** Puts the lifted row down: an ArrayAdapter's item moves from its source to the drop position. */
	@SuppressWarnings("unchecked")
	void dropFloatView() {
		// Adapter indices leave out the header rows.
		int from = sourcePosition - getHeaderViewsCount();
		int to = floatPosition - getHeaderViewsCount();
		// The drag state is cleared before the adapter changes, so rows rebuilt by that change are
		// drawn visible.
		floatBitmap = null;
		touchState = TOUCH_REST;
		sourcePosition = INVALID_POSITION;
		floatPosition = INVALID_POSITION;
		// Other adapters keep their order and only the drawing resets.
		if (from != to && innerAdapter instanceof ArrayAdapter) {
			ArrayAdapter<Object> adapter = (ArrayAdapter<Object>) innerAdapter;
			Object item = adapter.getItem(from);
			// Removing first and then inserting at `to` lands the item at index `to` of the new
			// order. For example, moving from 2 to 5 puts it at index 5.
			adapter.remove(item);
			adapter.insert(item, to);
		}
		invalidateViews();
	}
}
