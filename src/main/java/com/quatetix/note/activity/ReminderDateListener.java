/*
 * Forwards each Calendar from ReminderDateCallback's onDateSet to the activity's setReminderDate
 * as is.
 */
package com.quatetix.note.activity;

import com.quatetix.note.widget.ReminderDateCallback;

import java.util.Calendar;

class ReminderDateListener implements ReminderDateCallback {
	final AddOrEditReminderActivity activity;

	ReminderDateListener(AddOrEditReminderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(Calendar date) {
		activity.setReminderDate(date);
	}
}
