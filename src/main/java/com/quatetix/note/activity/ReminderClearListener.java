package com.quatetix.note.activity;

import android.content.DialogInterface;

/**
 * OK in the dialog that asks to clear the reminder: saveReminder with the second flag false.
 */
class ReminderClearListener implements DialogInterface.OnClickListener {
	/**
	 * The dialog whose OK button this handles; both saveReminder flags are fixed, and which button
	 * was pressed is not checked.
	 */
	final AddOrEditReminderActivity activity;

	ReminderClearListener(AddOrEditReminderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.saveReminder(true, false);
	}
}
