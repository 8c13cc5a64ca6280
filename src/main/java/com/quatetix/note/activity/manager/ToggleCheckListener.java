/*
 * Stores each new checked state of the switch as the indent setting through BooleanPrefs, so the
 * preference always follows the switch.
 */
package com.quatetix.note.activity.manager;

import android.widget.CompoundButton;

import com.quatetix.note.util.BooleanPrefs;

class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {

	final NoteManageActivity activity;

	ToggleCheckListener(NoteManageActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		BooleanPrefs.setIndentEnabled(isChecked);

	}
}
