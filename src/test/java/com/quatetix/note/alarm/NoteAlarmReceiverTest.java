package com.quatetix.note.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.quatetix.note.NoteStartActivity;
import com.quatetix.note.bean.NoteResult;
import com.quatetix.note.db.NoteDatabase;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

import cc.skdogier.qaoisdfg.R;

@RunWith(RobolectricTestRunner.class)
public class NoteAlarmReceiverTest {

    private Application app;

    private NoteDatabase db;

    private ShadowAlarmManager alarms;

    private ShadowNotificationManager notifications;

    /** The scheduler is a process-wide singleton, and each test has a new application. */
    @After
    public void resetScheduler() {
        ReflectionHelpers.setStaticField(AlarmScheduler.class, "instance", null);
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Also reset before each test, so a scheduler left by another test class is never reused.
        resetScheduler();
        db = new NoteDatabase(app);
        db.open();
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Status 1 with a start time makes a reminder; the returned row id travels as the alarm's
     * "_id".
     */
    private int noteWithReminder(long time) {
        NoteResult note = new NoteResult();
        note.setAuthor("Water the plants");
        note.setStatus(1);
        note.setStartTime(time);
        return (int) db.insert(note);
    }

    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        // Receivers run on the main looper; drain it so they have finished before asserting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<ShadowAlarmManager.ScheduledAlarm> noteAlarms() {
        List<ShadowAlarmManager.ScheduledAlarm> list = alarms.getScheduledAlarms();
        // Keeps only note alarms; the come-back restart is scheduled in the same alarm manager.
        list.removeIf(a -> !"com.quatetix.note.NOTE_ALARM".equals(shadowOf(a.operation).getSavedIntent().getAction()));
        return list;
    }

    @Test
    public void afterBootTheFutureReminderIsArmedAgainAndAPastOneIsNot() {
        long future = System.currentTimeMillis() + 600000L;
        int coming = noteWithReminder(future);
        // A reminder ten minutes in the past must not be armed.
        noteWithReminder(System.currentTimeMillis() - 600000L);
        broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        List<ShadowAlarmManager.ScheduledAlarm> armed = noteAlarms();
        assertEquals(1, armed.size());
        assertEquals(future, armed.get(0).getTriggerAtMs());
        assertEquals(coming, shadowOf(armed.get(0).operation).getSavedIntent().getIntExtra("_id", 0));
    }

    @Test
    public void deletingTheNoteCancelsItsAlarmAndALateAlarmShowsNothing() {
        int id = noteWithReminder(System.currentTimeMillis() + 600000L);
        // With 0 an alarm is set for the note; with 2, after the delete, none remains.
        NoteAlarmReceiver.updateAlarm(id, 0);
        Intent ring = shadowOf(noteAlarms().get(0).operation).getSavedIntent();
        db.deleteNote(String.valueOf(id));
        NoteAlarmReceiver.updateAlarm(id, 2);
        assertEquals(0, noteAlarms().size());
        // An alarm still delivered after the delete finds no note and must post nothing.
        broadcast(ring);
        assertNull(notifications.getNotification(id));
    }

    @Test
    public void cancellingTwoRemindersClearsBothNotifications() {
        int first = noteWithReminder(System.currentTimeMillis() + 600000L);
        int second = noteWithReminder(System.currentTimeMillis() + 600000L);
        for (int id : new int[] { first, second }) {
            broadcast(new Intent("com.quatetix.note.NOTE_ALARM").putExtra("_id", id));
            // Cancelling leaves something scheduled whose delivery, below, clears that note's
            // notification.
            NoteAlarmReceiver.updateAlarm(id, 2);
        }
        assertEquals(2, notifications.size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            broadcast(shadowOf(alarm.operation).getSavedIntent());
        }
        assertEquals(0, notifications.size());
    }

    @Test
    public void comeBackReminderPostsItsNotificationWhichOpensTheStart() {
        AlarmScheduler.getInstance().scheduleDefaultRestart();
        ShadowAlarmManager.ScheduledAlarm restart = alarms.getScheduledAlarms().get(0);
        // 518400000 ms = 6 × 86400000 ms, a repeat every six days.
        assertEquals(518400000L, restart.getIntervalMs());
        broadcast(shadowOf(restart.operation).getSavedIntent());
        // The come-back notification is posted under id 65536.
        Notification notification = notifications.getNotification(65536);
        assertEquals(app.getString(R.string.note_notification_title_1),
                notification.extras.getString(Notification.EXTRA_TITLE));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NoteStartActivity.class.getName(), open.getComponent().getClassName());
    }
}
