package com.quatetix.note.ui;

import android.view.View;

/**
 * Told of a long press on an item of a PLA_AdapterView; true when the press was taken.
 */
public interface PlaOnItemLongClickListener {
	boolean onItemLongClick(PLA_AdapterView<?> parent, View view, int position, long id);
}
