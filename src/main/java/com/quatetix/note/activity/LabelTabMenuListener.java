/*
 * Bar item listener for LabelTabActivity: index 0 calls the activity's onFirstBarItemSelected;
 * every other index is ignored.
 */
package com.quatetix.note.activity;

import aurora.lib.widget.OnBarItemSelectedListener;

class LabelTabMenuListener implements OnBarItemSelectedListener {
	final LabelTabActivity activity;

	LabelTabMenuListener(LabelTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBarItemSelected(int index) {
		switch (index) {
			case 0:
				activity.onFirstBarItemSelected();
				break;

			default:
				break;
		}
	}
}
