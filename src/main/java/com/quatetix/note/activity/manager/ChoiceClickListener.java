/*
 * Records the tapped row of a single-choice list in the activity, so a later confirm click can
 * read it.
 */
package com.quatetix.note.activity.manager;

import android.content.DialogInterface;

class ChoiceClickListener implements DialogInterface.OnClickListener {

	final NoteManageActivity activity;

	ChoiceClickListener(NoteManageActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		this.activity.selectedBackupIndex = which;
	}
}
