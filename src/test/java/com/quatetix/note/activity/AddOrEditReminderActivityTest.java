package com.quatetix.note.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import aurora.lib.app.AuroraAlertDialog;
import aurora.lib.widget.AuroraDatePicker;
import aurora.lib.widget.AuroraTimePicker;

import com.quatetix.note.alarm.AlarmScheduler;
import com.quatetix.note.alarm.NoteAlarmReceiver;
import com.quatetix.note.bean.NoteResult;
import com.quatetix.note.db.NoteDatabase;
import com.quatetix.resources.AuroraIds;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import cc.skdogier.qaoisdfg.R;

/**
 * The reminder screen opened from the note editor. Saving stores status and start time and sets an
 * RTC_WAKEUP alarm, clearing cancels it, and a past time needs confirmation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AddOrEditReminderActivityTest {

    private Application app;

    private NoteDatabase db;

    private NewNoteActivity editor;

    private NoteResult note;

    /** The scheduler is a process-wide singleton, and each test has a new application. */
    @After
    public void resetScheduler() {
        ReflectionHelpers.setStaticField(AlarmScheduler.class, "instance", null);
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The scheduler is also reset before each test, so a scheduler left from an earlier test
        // cannot hold that test's application.
        resetScheduler();
        db = new NoteDatabase(app);
        db.open();
        note = new NoteResult();
        note.setAuthor("Call the dentist");
    }

    private void openEditor() {
        // The note is stored first because its row id becomes the code that the alarm and the
        // notification are keyed on.
        note.setCode((int) db.insert(note));
        // The alarm is set from the stored row, so a note inserted with status 1 has its alarm
        // before the editor opens.
        NoteAlarmReceiver.updateAlarm(note.getCode(), 0);
        Bundle extras = new Bundle();
        extras.putInt("note_type", 0);
        extras.putParcelable("note_obj", note);
        editor = Robolectric.buildActivity(NewNoteActivity.class,
                new Intent(app, NewNoteActivity.class).putExtras(extras)).setup().get();
        // This lets the editor's posted work finish before the test drives it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The editor's "add reminder", the reminder screen it starts, and its result handed back. */
    private AddOrEditReminderActivity openReminder() {
        editor.addReminder();
        // The screen was started for a result but is not launched, so it is built here from the
        // intent the editor sent.
        Intent intent = shadowOf(editor).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(AddOrEditReminderActivity.class, intent).setup().get();
    }

    private void handBack(AddOrEditReminderActivity screen) {
        // The screen's result is passed to the editor as onActivityResult would be. The editor
        // then writes the note and the alarm.
        shadowOf(editor).receiveResult(new Intent(app, AddOrEditReminderActivity.class),
                shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private ShadowAlarmManager.ScheduledAlarm noteAlarm() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // Only the note alarm action counts, so other alarms are skipped. The first match is
            // returned, or null when there is none.
            if ("com.quatetix.note.NOTE_ALARM".equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                return alarm;
            }
        }
        return null;
    }

    @Test
    public void reminderFiveMinutesAheadRingsAndItsNotificationOpensTheNote() {
        openEditor();
        AddOrEditReminderActivity screen = openReminder();
        Calendar when = Calendar.getInstance();
        when.add(Calendar.MINUTE, 5);
        // The pickers set only the date, hour and minute, so seconds and milliseconds are zeroed
        // for the stored time to match exactly.
        when.set(Calendar.SECOND, 0);
        when.set(Calendar.MILLISECOND, 0);
        ((AuroraDatePicker) screen.findViewById(R.id.reminder_date)).updateDate(when.get(Calendar.YEAR),
                when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        AuroraTimePicker time = (AuroraTimePicker) screen.findViewById(R.id.reminder_time);
        time.setCurrentHour(when.get(Calendar.HOUR_OF_DAY));
        time.setCurrentMinute(when.get(Calendar.MINUTE));
        screen.findViewById(R.id.reminder_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        handBack(screen);

        NoteResult stored = db.getNote(note.getCode());
        assertEquals(1, stored.getStatus());
        assertEquals(when.getTimeInMillis(), stored.getStartTime());
        ShadowAlarmManager.ScheduledAlarm alarm = noteAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(when.getTimeInMillis(), alarm.getTriggerAtMs());

        // The alarm is fired by hand, because Robolectric does not deliver scheduled alarms by
        // itself.
        app.sendBroadcast(shadowOf(alarm.operation).getSavedIntent());
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(note.getCode());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NewNoteActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(0, open.getIntExtra("note_type", -1));
        assertEquals(note.getCode(), ((NoteResult) open.getParcelableExtra("note_obj")).getCode());
    }

    @Test
    public void clearingCancelsTheAlarmAndAPastTimeIsSavedOnlyOnceConfirmed() {
        note.setStatus(1);
        // The reminder is one hour ahead, so its alarm is already set when the editor opens.
        note.setStartTime(System.currentTimeMillis() + 3600000L);
        openEditor();
        assertEquals(note.getStartTime(), noteAlarm().getTriggerAtMs());
        AddOrEditReminderActivity screen = openReminder();
        screen.findViewById(R.id.reminder_clear).performClick();
        // Clearing takes effect only once the dialog's positive button is pressed.
        confirm();
        handBack(screen);
        assertEquals(0, db.getNote(note.getCode()).getStatus());
        assertNull(noteAlarm());

        screen = openReminder();
        ((AuroraDatePicker) screen.findViewById(R.id.reminder_date)).updateDate(2020, 0, 1);
        screen.findViewById(R.id.reminder_save).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        confirm();
        handBack(screen);
        assertEquals(1, db.getNote(note.getCode()).getStatus());
        assertNull(noteAlarm());
    }

    /** A reminder saved for tomorrow at 01:08; hour 2 or minute 9 where now is in hour 1 or minute 8. */
    private Calendar openEditorWithSavedReminder() {
        Calendar saved = Calendar.getInstance();
        saved.add(Calendar.DAY_OF_MONTH, 1);
        // Hour and minute differ from now, so a picker that still showed the current time would
        // fail these tests.
        saved.set(Calendar.HOUR_OF_DAY, saved.get(Calendar.HOUR_OF_DAY) == 1 ? 2 : 1);
        saved.set(Calendar.MINUTE, saved.get(Calendar.MINUTE) == 8 ? 9 : 8);
        saved.set(Calendar.SECOND, 0);
        saved.set(Calendar.MILLISECOND, 0);
        note.setStatus(1);
        note.setStartTime(saved.getTimeInMillis());
        openEditor();
        return saved;
    }

    private static View minutePicker(AddOrEditReminderActivity screen) {
        return screen.findViewById(R.id.reminder_time).findViewById(AuroraIds.aurora_minute);
    }

    @Test
    public void editingASavedReminderStepsFromItsOwnMinute() {
        Calendar saved = openEditorWithSavedReminder();
        AddOrEditReminderActivity screen = openReminder();
        // One step up from the saved minute, so the expected time is the saved time plus 60 000
        // ms, not now plus one minute.
        minutePicker(screen).findViewById(AuroraIds.aurora_increment).performClick();
        screen.findViewById(R.id.reminder_save).performClick();
        handBack(screen);
        assertEquals(saved.getTimeInMillis() + 60000L, db.getNote(note.getCode()).getStartTime());
    }

    @Test
    public void typingInTheMinuteFieldLeavesTheShownMinuteTheSavedOne() {
        openEditorWithSavedReminder();
        AddOrEditReminderActivity screen = openReminder();
        TextView field = (TextView) minutePicker(screen).findViewById(AuroraIds.aurora_numberpicker_input);
        field.requestFocus();
        // Keys 4 and 5 go to the focused minute field. The field must then show the stored minute,
        // whatever it is.
        for (int key : new int[] { KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5 }) {
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        screen.findViewById(R.id.reminder_save).performClick();
        handBack(screen);
        Calendar stored = Calendar.getInstance();
        stored.setTimeInMillis(db.getNote(note.getCode()).getStartTime());
        assertEquals(String.format("%02d", stored.get(Calendar.MINUTE)), field.getText().toString());
    }

    private static void confirm() {
        ((AuroraAlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
