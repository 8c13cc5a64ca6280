package com.quatetix.note.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import com.quatetix.note.AuroraResourceIds;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A list in columns (plaColumnNumber, or plaLandscapeColumnNumber in landscape; 2 by default):
 * each item goes under the shortest column, and the footers span the width below all columns.
 * Every item is a child view, so the list suits the pages of a paged list.
 */
public class PLA_ListView extends PLA_AbsListView {

	/**
	 * Footers are kept apart from the adapter items and added after them in every fill, so every
	 * child index from itemViewCount onward is a footer.
	 */
	private final ArrayList<FixedViewInfo> footerViews = new ArrayList<FixedViewInfo>();

	private final int columnNumber;

	private final int columnPaddingLeft;

	private final int columnPaddingRight;

	private final PlaDataSetObserver observer = new PlaDataSetObserver(this);

	private ListAdapter adapter;

	/** The item views of the last fill, before the footers. */
	private int itemViewCount;

	private boolean blockLayoutRequests;

	public PLA_ListView(Context context) {
		this(context, null);
	}

	public PLA_ListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, AuroraResourceIds.MultiColumnListView);
		int portrait = a.getInt(AuroraResourceIds.MultiColumnListView_plaColumnNumber, 2);
		int landscape = a.getInt(AuroraResourceIds.MultiColumnListView_plaLandscapeColumnNumber, portrait);
		// Math.max keeps the column count at 1 or more, so layoutColumns never divides by zero
		// when the attribute is 0 or negative.
		columnNumber = Math.max(1, context.getResources().getConfiguration().orientation
				== Configuration.ORIENTATION_LANDSCAPE ? landscape : portrait);
		columnPaddingLeft = a.getDimensionPixelSize(AuroraResourceIds.MultiColumnListView_plaColumnPaddingLeft, 0);
		columnPaddingRight = a.getDimensionPixelSize(AuroraResourceIds.MultiColumnListView_plaColumnPaddingRight, 0);
		a.recycle();
	}

	/**
	 * Adds a view under the items; it takes no taps.
	 */
	public void addFooterView(View view) {
		FixedViewInfo info = new FixedViewInfo(this);
		info.view = view;
		info.data = null;
		info.isSelectable = false;
		footerViews.add(info);
		// A footer only takes its place at the next fill, so the data is marked as changed.
		onDataChanged();
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		// The old scroll offset means nothing for the new data, so the list goes back to the top.
		scrollTo(0, 0);
		onDataChanged();
	}

	void onDataChanged() {
		dataChanged = true;
		requestLayout();
		selectionChanged();
	}

	@Override
	boolean isItemSelectable(int position) {
		// Positions below itemViewCount are adapter items; the rest index footerViews in the order
		// they were added.
		if (position < itemViewCount) {
			return adapter.isEnabled(position);
		}
		return footerViews.get(position - itemViewCount).isSelectable;
	}

	/** Views that an adapter's getView changes while the list lays them out do not ask again. */
	@Override
	public void requestLayout() {
		if (!blockLayoutRequests) {
			super.requestLayout();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The view takes the size its parent allows. Children are measured later, in
		// layoutColumns, once the real width is known.
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Layout requests are blocked while children are added and measured, so neither getView
		// nor measure starts another pass. The finally block clears the flag even when a child
		// throws.
		blockLayoutRequests = true;
		try {
			if (dataChanged) {
				fillChildren();
			}
			layoutColumns(r - l);
		} finally {
			blockLayoutRequests = false;
		}
		dataChanged = false;
		reportScroll();
	}

	/**
	 * One child per item, then the footers; an item view of the last fill is handed to getView
	 * again for the same position.
	 */
	private void fillChildren() {
		int count = adapter == null ? 0 : adapter.getCount();
		// The old item views are collected before removeAllViewsInLayout, because getChildAt
		// cannot find them afterwards.
		View[] oldItems = new View[itemViewCount];
		for (int i = 0; i < itemViewCount; i++) {
			oldItems[i] = getChildAt(i);
		}
		// With more than one view type, a view could reach getView for a position of another type,
		// so no view is reused.
		boolean reuse = adapter != null && adapter.getViewTypeCount() == 1;
		removeAllViewsInLayout();
		for (int position = 0; position < count; position++) {
			// A view is only reused for the same position: view i of the last fill goes to
			// position i. Positions past the old count get null.
			View convertView = reuse && position < oldItems.length ? oldItems[position] : null;
			addChild(adapter.getView(position, convertView, this));
		}
		itemViewCount = count;
		for (FixedViewInfo info : footerViews) {
			addChild(info.view);
		}
	}

	private void addChild(View child) {
		LayoutParams params = child.getLayoutParams();
		// layoutColumns reads params.height, so every child needs params. A view without them
		// fills the width and wraps its height.
		if (params == null) {
			params = generateDefaultLayoutParams();
		}
		addViewInLayout(child, -1, params, true);
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	private void layoutColumns(int width) {
		// Example: width 1000, paddings 20 and 20, three columns: innerWidth is 960 and span is
		// 320. A remainder of the division stays unused at the right.
		int innerWidth = width - getPaddingLeft() - getPaddingRight();
		int span = innerWidth / columnNumber;
		int[] bottoms = new int[columnNumber];
		Arrays.fill(bottoms, getPaddingTop());
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// A GONE child takes no place and moves no column bottom.
			if (child.getVisibility() == GONE) {
				continue;
			}
			boolean footer = i >= itemViewCount;
			// An item goes under the shortest column. A footer starts below the longest column, so
			// it overlaps none.
			int column = footer ? indexOfLongest(bottoms) : indexOfShortest(bottoms);
			int top = bottoms[column];
			int left = footer ? getPaddingLeft() : getPaddingLeft() + column * span + columnPaddingLeft;
			int childWidth = footer ? innerWidth : span - columnPaddingLeft - columnPaddingRight;
			int height = child.getLayoutParams().height;
			// A fixed height in the params is kept exactly. MATCH_PARENT and WRAP_CONTENT are
			// negative, so the child is measured at its own height.
			child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
					height >= 0 ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
							: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			child.layout(left, top, left + childWidth, top + child.getMeasuredHeight());
			if (footer) {
				// After a footer, every column starts below it.
				Arrays.fill(bottoms, child.getBottom());
			} else {
				bottoms[column] = child.getBottom();
			}
		}
		// The content height is the longest column plus the bottom padding.
		contentHeight = bottoms[indexOfLongest(bottoms)] + getPaddingBottom();
		// When the content shrinks below the current scroll, the scroll is brought back within
		// range.
		if (getScrollY() > getMaxScrollY()) {
			scrollToClamped(getScrollY());
		}
	}

	private static int indexOfShortest(int[] bottoms) {
		int index = 0;
		for (int i = 1; i < bottoms.length; i++) {
			// The strict comparison keeps the leftmost column on a tie, so equal columns fill from
			// left to right.
			if (bottoms[i] < bottoms[index]) {
				index = i;
			}
		}
		return index;
	}

	private static int indexOfLongest(int[] bottoms) {
		int index = 0;
		for (int i = 1; i < bottoms.length; i++) {
			// The strict comparison keeps the leftmost column on a tie.
			if (bottoms[i] > bottoms[index]) {
				index = i;
			}
		}
		return index;
	}
}
