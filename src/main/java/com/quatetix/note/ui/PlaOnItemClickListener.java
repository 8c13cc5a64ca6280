package com.quatetix.note.ui;

import android.view.View;

/**
 * Told of a tap on an item of a PLA_AdapterView.
 */
public interface PlaOnItemClickListener {
	void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id);
}
