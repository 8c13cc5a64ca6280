package com.quatetix.note.activity;

import android.content.DialogInterface;

/**
 * Positive dialog button; saves a reminder whose time has passed: saveReminder with both flags true.
 */
class ReminderSaveListener implements DialogInterface.OnClickListener {

	final AddOrEditReminderActivity activity;

	ReminderSaveListener(AddOrEditReminderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.saveReminder(true, true);
	}
}
