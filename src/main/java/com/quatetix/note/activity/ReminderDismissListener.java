package com.quatetix.note.activity;

import android.content.DialogInterface;

/**
 * Dialog button that calls applyReminder with the second flag false.
 */
class ReminderDismissListener implements DialogInterface.OnClickListener {
	final AddOrEditReminderActivity activity;

	ReminderDismissListener(AddOrEditReminderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AddOrEditReminderActivity.applyReminder(activity, true, false);
	}
}
