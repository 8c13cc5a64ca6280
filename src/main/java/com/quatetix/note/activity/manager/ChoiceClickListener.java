package com.quatetix.note.activity.manager;

import android.content.DialogInterface;

class ChoiceClickListener implements DialogInterface.OnClickListener {

	final NoteManageActivity activity;

	ChoiceClickListener(NoteManageActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface arg0, int arg1) {
		this.activity.selectedBackupIndex = arg1;
	}
}
