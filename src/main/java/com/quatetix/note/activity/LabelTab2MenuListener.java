/*
 * Bar item listener for LabelTabActivity2: index 0 calls the activity's onFirstBarItemSelected;
 * every other index is ignored.
 */
package com.quatetix.note.activity;

import aurora.lib.widget.OnBarItemSelectedListener;

class LabelTab2MenuListener implements OnBarItemSelectedListener {
	final LabelTabActivity2 activity;

	LabelTab2MenuListener(LabelTabActivity2 activity) {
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
