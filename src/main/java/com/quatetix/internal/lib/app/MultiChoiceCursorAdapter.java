/*
 * Binds a cursor to a multi-choice list. Each row shows the label column, and the ListView's check
 * state for the row comes from the checked column. Both column indexes are looked up once, by the
 * names in alertParams.
 */
package com.quatetix.internal.lib.app;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.CursorAdapter;
import android.widget.ListView;

class MultiChoiceCursorAdapter extends CursorAdapter {
	final AlertParams alertParams;
	private final ListView listView;
	private final AuroraAlertController alertController;
	private final int textColumn;
	private final int checkedColumn;

	MultiChoiceCursorAdapter(AlertParams alertParams, Context context, Cursor cursor, boolean autoRequery, ListView listView, AuroraAlertController alertController) {
		super(context, cursor, autoRequery);
		this.alertParams = alertParams;
		this.listView = listView;
		this.alertController = alertController;
		final Cursor adapterCursor = this.getCursor();
		// getColumnIndexOrThrow throws IllegalArgumentException if a column is missing, so a bad
		// column name fails here rather than during binding. The indexes belong to the cursor
		// given at construction.
		this.textColumn = adapterCursor.getColumnIndexOrThrow(alertParams.labelColumn);
		this.checkedColumn = adapterCursor.getColumnIndexOrThrow(alertParams.isCheckedColumn);
	}

	public void bindView(View view, Context context, Cursor cursor) {
		((CheckedTextView)view.findViewById(android.R.id.text1)).setText(cursor.getString(this.textColumn));
		// Only the value 1 counts as checked; 0, 2 or any other value leaves the row unchecked.
		this.listView.setItemChecked(cursor.getPosition(), cursor.getInt(this.checkedColumn) == 1);
	}

	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// attachToRoot is false, so the ListView adds the row itself. bindView expects this layout
		// to have a CheckedTextView with id android.R.id.text1.
		return this.alertParams.inflater.inflate(alertController.itemLayoutRes, parent, false);
	}
}
