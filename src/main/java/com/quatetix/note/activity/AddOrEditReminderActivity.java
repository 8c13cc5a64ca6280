package com.quatetix.note.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import aurora.lib.app.AuroraActivity;
import aurora.lib.app.AuroraAlertDialogBuilder;

import com.quatetix.note.util.DateUtil;
import com.quatetix.note.widget.ReminderDatePicker;

import java.util.Calendar;

import cc.skdogier.qaoisdfg.R;

/**
 * Sets or clears the reminder of the note open in the editor. Started with the note's reminder,
 * "reminder_status" (1 when on) and "reminder_time"; hands the two back as its result.
 */
public class AddOrEditReminderActivity extends AuroraActivity {

    private final Calendar reminderTime = Calendar.getInstance();

    private TextView timeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showMenu(R.layout.add_or_edit_reminder_activity);
        // Any reminder_status other than 1, or none at all, counts as no reminder.
        boolean hasReminder = getIntent().getIntExtra("reminder_status", 0) == 1;
        getAuroraActionBar().setTitle(hasReminder ? R.string.reminder_edit_title : R.string.reminder_add_title);
        // A new reminder starts at the current minute.
        if (hasReminder) {
            reminderTime.setTimeInMillis(getIntent().getLongExtra("reminder_time", 0L));
        }
        // The time is cut to the whole minute, e.g. 10:15:42.300 becomes 10:15:00.000, so the
        // picker and the saved time agree.
        reminderTime.set(Calendar.SECOND, 0);
        reminderTime.set(Calendar.MILLISECOND, 0);

        timeText = (TextView) findViewById(R.id.reminder_time_text);
        ReminderDatePicker picker = (ReminderDatePicker) findViewById(R.id.reminder_date_picker);
        // The picker starts from the trimmed time.
        picker.init(reminderTime.getTimeInMillis(), new ReminderDateListener(this));
        // Fills the time label before any pick is made.
        setReminderDate(reminderTime);

        findViewById(R.id.reminder_save).setOnClickListener(new ReminderClickListener(this));
        View clear = findViewById(R.id.reminder_clear);
        // Clearing is offered only when there is a reminder to clear.
        clear.setVisibility(hasReminder ? View.VISIBLE : View.GONE);
        clear.setOnClickListener(v -> confirm(R.string.reminder_clear_message, new ReminderClearListener(this)));
    }

    void setReminderDate(Calendar time) {
        // Only the millisecond value is copied, so later changes to the caller's Calendar do not
        // move the reminder.
        reminderTime.setTimeInMillis(time.getTimeInMillis());
        timeText.setText(DateUtil.formatTime(reminderTime.getTimeInMillis()));
    }

    /**
     * Hands the reminder back to the editor and closes: on at the picked time, or cleared. A time
     * that has already passed is saved only once confirmed.
     */
    void saveReminder(boolean confirmed, boolean on) {
        // Only a reminder being switched on is checked; a time equal to now counts as already
        // passed.
        if (on && !confirmed && reminderTime.getTimeInMillis() <= System.currentTimeMillis()) {
            confirm(R.string.reminder_time_passed, new ReminderSaveListener(this));
            return;
        }
        Intent data = new Intent();
        data.putExtra("reminder_status", on ? 1 : 0);
        // A cleared reminder goes back as status 0 with time 0.
        data.putExtra("reminder_time", on ? reminderTime.getTimeInMillis() : 0L);
        setResult(RESULT_OK, data);
        finish();
    }

    private void confirm(int message, DialogInterface.OnClickListener onOk) {
        // Cancel only closes the dialog; OK runs onOk.
        new AuroraAlertDialogBuilder(this, 0)
                .setMessage(message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, onOk)
                .show();
    }
}
