package com.quatetix.note.ui;

import android.database.DataSetObserver;

/**
 * Lays the list out again when its adapter's data changes.
 */
class PlaDataSetObserver extends DataSetObserver {
	final PLA_ListView listView;

	PlaDataSetObserver(PLA_ListView listView) {
		this.listView = listView;
	}

	@Override
	public void onChanged() {
		listView.onDataChanged();
	}

	@Override
	public void onInvalidated() {
		listView.onDataChanged();
	}
}
