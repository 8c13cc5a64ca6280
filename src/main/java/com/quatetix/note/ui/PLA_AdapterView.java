package com.quatetix.note.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Adapter;

/**
 * A view group whose children are the items of an adapter, in position order, with listeners for
 * a tap, a long press and the selection.
 */
public abstract class PLA_AdapterView<T extends Adapter> extends ViewGroup {

	public static final int INVALID_POSITION = -1;

	/** Set when the adapter's data changed and cleared once the next layout shows the change. */
	boolean dataChanged;

	private PlaOnItemClickListener onItemClickListener;

	private PlaOnItemLongClickListener onItemLongClickListener;

	private OnItemSelectedListener onItemSelectedListener;

	private SelectionNotifier selectionNotifier;

	public PLA_AdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public abstract T getAdapter();

	public abstract void setAdapter(T adapter);

	public void setOnItemClickListener(PlaOnItemClickListener listener) {
		onItemClickListener = listener;
	}

	public void setOnItemLongClickListener(PlaOnItemLongClickListener listener) {
		onItemLongClickListener = listener;
	}

	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		onItemSelectedListener = listener;
	}

	/**
	 * Tells the click listener of a tap on the item; false when there is none.
	 */
	public boolean performItemClick(View view, int position, long id) {
		if (onItemClickListener == null) {
			return false;
		}
		// The click sound plays only when a listener is set.
		playSoundEffect(SoundEffectConstants.CLICK);
		onItemClickListener.onItemClick(this, view, position, id);
		return true;
	}

	boolean performItemLongClick(View view, int position, long id) {
		// False when there is no listener or the listener does not consume the press.
		return onItemLongClickListener != null
				&& onItemLongClickListener.onItemLongClick(this, view, position, id);
	}

	/**
	 * The position of the item that is or holds the view, or INVALID_POSITION for a view that is
	 * not in this list.
	 */
	public int getPositionForView(View view) {
		View child = view;
		ViewParent parent = child.getParent();
		// Walks up to the direct child of this list. A null or non-View parent means the view is
		// not in it.
		while (parent != this) {
			if (!(parent instanceof View)) {
				return INVALID_POSITION;
			}
			child = (View) parent;
			parent = child.getParent();
		}
		// A child's index is its item's position.
		return indexOfChild(child);
	}

	/**
	 * After a change of the data the selection listener hears, once the change is laid out, that no
	 * item is selected: a list worked by touch keeps no selection.
	 */
	void selectionChanged() {
		if (onItemSelectedListener == null) {
			return;
		}
		if (selectionNotifier == null) {
			selectionNotifier = new SelectionNotifier(this);
		}
		// Posted so the listener hears after the current layout pass. The Runnable is created once
		// and reused.
		post(selectionNotifier);
	}

	void fireOnSelected() {
		if (onItemSelectedListener != null) {
			// The listener is only ever told that nothing is selected.
			onItemSelectedListener.onNothingSelected(this);
		}
	}

	void performAccessibilityActionsOnSelected() {
		sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
	}
}
