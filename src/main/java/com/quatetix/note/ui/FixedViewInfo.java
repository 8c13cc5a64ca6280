package com.quatetix.note.ui;

import android.view.View;

/**
 * A class that represents the the fixed view info for a fixed view Holds the
 * fixed view itself, an object that is the header's data, and the position this
 * header appears in the adapter
 */
public class FixedViewInfo {

	/** The view to add to the list */
	public View view;
	/** The data backing the view. This is returned from the adapter */
	public Object data;
	/** <code>true</code> if the fixed view should be selectable in the list */
	public boolean isSelectable;

	/**
	 * The list that owns this header or footer entry; set once at construction.
	 */
	final PLA_ListView listView;

	/**
	 * View, data and isSelectable start unset and are filled in by the caller.
	 */
	public FixedViewInfo(PLA_ListView listView) {
		this.listView = listView;
	}

}
