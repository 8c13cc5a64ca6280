/*
 * Click handler that makes the reminder activity save, calling saveReminder with false and true on
 * every click.
 */
package com.quatetix.note.activity;

import android.view.View;

class ReminderClickListener implements android.view.View.OnClickListener {
    final AddOrEditReminderActivity activity;

    ReminderClickListener(AddOrEditReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.saveReminder(false, true);
    }
}
