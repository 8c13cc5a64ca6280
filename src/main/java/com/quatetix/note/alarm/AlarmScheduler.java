/*
 * Schedules the app's alarm-driven broadcasts through AlarmManager and seeds first-run content
 * into the note and label databases. A single instance, created lazily by getInstance, opens its
 * NoteDatabase in the constructor and keeps it open. Note reminders use action NOTE_ALARM with the
 * note id as request code, so each note owns one PendingIntent; the upload, restart and
 * update-check alarms use request code 0 with their own actions. Most scheduling methods first
 * look up an existing PendingIntent with FLAG_NO_CREATE and cancel its alarm before setting a new
 * one.
 */
package com.quatetix.note.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.text.format.Time;

import cc.skdogier.qaoisdfg.R;

import com.quatetix.note.NoteApp;
import com.quatetix.note.bean.NoteResult;
import com.quatetix.note.bean.TaskInfo;
import com.quatetix.note.db.LabelDatabase;
import com.quatetix.note.db.NoteDatabase;
import com.quatetix.note.util.DateUtil;
import com.quatetix.note.util.Logger;
import com.quatetix.note.util.PreferenceUtil;

import java.util.UUID;

/**
 * 提醒调度器
 */
public class AlarmScheduler {

    private static AlarmScheduler instance = null;

    protected ContentResolver resolver = null;
    /**
     * Read from NoteApp when the instance is built, so NoteApp.appContext must be set before the
     * first getInstance call.
     */
    protected Context context = NoteApp.appContext;

    private AlarmManager alarmManager = null;

    private NoteDatabase noteDb = null;

    public AlarmScheduler() {
        init();
    }

    /**
     * 获取闹钟调度器  -- 基于单例模式实现
     * @return AlarmScheduler 闹钟调度器对象
     */
    public static synchronized  AlarmScheduler getInstance() {
        // Because getInstance is synchronized, concurrent first calls build only one scheduler and
        // open the database once.
        if (instance == null) {
            instance = new AlarmScheduler();
        }

        return instance;
    }

    /**
     * 取消笔记提醒闹钟
     * @param noteId 笔记ID
     */
    void cancelNoteAlarm(int noteId) {
        Intent intent = new Intent("com.quatetix.note.NOTE_ALARM");
        intent.putExtra("_id", noteId);
        // FLAG_NO_CREATE returns null when no alarm was set for this note, and then there is
        // nothing to cancel.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, noteId, intent, PendingIntent.FLAG_NO_CREATE);
        if (pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
        }

        // A cancel broadcast is queued too, so a reminder notification already on screen is
        // removed about a second later.
        scheduleCancelAlarm(noteId);// 取消NotificationManager
    }

    /**
     * 操作笔记提醒
     * @param noteId 笔记ID
     * @param action 操作标识
     */
    public void handleAction(int noteId, int action) {
        NoteResult note = null;

        // Action 0 schedules, 1 reschedules and 2 cancels; any other value does nothing.
        if (action == 0) {
            note = noteDb.getNote(noteId);
            scheduleNoteAlarm(noteId, note);
        } else if (action == 1) {
            note = noteDb.getNote(noteId);
            rescheduleNoteAlarm(noteId, note);
        } else if (action == 2) {
            cancelNoteAlarm(noteId);
        }
    }



    void scheduleNoteAlarm(int noteId, NoteResult note) {
        // Nothing is set for a missing note, status 0 or a start time already past. Extras do not
        // tell PendingIntents apart, so the note-id request code is what keeps reminders of
        // different notes separate.
        if (note == null || note.getStatus() == 0 || ( note.getStartTime() < System.currentTimeMillis() ) )
        	{
        	return;
       		}
        Intent intent = new Intent("com.quatetix.note.NOTE_ALARM");
        intent.putExtra("_id", noteId);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, noteId, intent, 0);
        
        alarmManager.set(AlarmManager.RTC_WAKEUP, note.getStartTime(), pendingIntent);
    }

    public void scheduleUploadAlarm(long time) {
        Logger.info("jdoe", "scheduleAlarmsForUpload->" + DateUtil.formatDateTime(time));

        Intent intent = new Intent("com.quatetix.note.NOTE_UPLOAD");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_NO_CREATE);
        if (pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
        }

        pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);//定时上传数据广播
        // Fires first at time and then once a day; cancelling the old PendingIntent first leaves
        // only one upload alarm.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time, AlarmManager.INTERVAL_DAY, pendingIntent);//间隔性的触发
    }

    protected void init() {
        resolver = context.getContentResolver();
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        noteDb = new NoteDatabase(context);
        noteDb.open();
    }

    void scheduleCancelAlarm(int noteId) {
        Intent intent = new Intent("com.quatetix.note.NOTE_ALARM_CANCEL");
        intent.putExtra("_id", noteId);
        // noteId as request code keeps one pending cancel per note, so cancels of two notes within
        // the second do not replace each other.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, noteId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        // ELAPSED_REALTIME counts from boot, so a wall-clock change cannot move this one-second
        // delay.
        long nextAlarmTime = SystemClock.elapsedRealtime() + 1000L;
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, nextAlarmTime, pendingIntent);
    }

    void rescheduleNoteAlarm(int noteId, NoteResult note) {
        if (note == null) {
            return;
        }
        Intent intent = new Intent("com.quatetix.note.NOTE_ALARM");
        intent.putExtra("_id", noteId);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, noteId, intent, PendingIntent.FLAG_NO_CREATE);
        if (pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
        }
        // The old alarm is always cancelled, and a new one is set only for status 1 with a start
        // time not yet past; a status change or a past time therefore just removes the reminder.
        pendingIntent = PendingIntent.getBroadcast(context, noteId, intent, 0);
        
        long now = System.currentTimeMillis();
        if (note.getStatus() == 1 && note.getStartTime() >= now) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, note.getStartTime(), pendingIntent);
        }
        // Runs in every case, so any notification already shown for the old time is taken down.
        scheduleCancelAlarm(noteId);// 取消NotificationManager
    }

    public void rescheduleAll() {
        Cursor cursor = noteDb.queryAlarmNotes();
        if (cursor != null) {
            // Moving before the first row lets the moveToNext loop visit every row from the start.
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                int noteId = cursor.getInt(cursor.getColumnIndex("_id"));
                // The query gives only reminders still to come, so none fires at once after a boot.
                long startTime = cursor.getLong(cursor.getColumnIndex("warn_time"));
                Intent intent = new Intent("com.quatetix.note.NOTE_ALARM");
                intent.putExtra("_id", noteId);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, noteId, intent, PendingIntent.FLAG_NO_CREATE);
                if (pendingIntent != null) {
                    alarmManager.cancel(pendingIntent);
                }
                pendingIntent = PendingIntent.getBroadcast(context, noteId, intent, 0);
                alarmManager.set(AlarmManager.RTC_WAKEUP, startTime, pendingIntent);
            }
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    public void scheduleRestartAlarm(long time) {
        Logger.info("jdoe", "scheduleAlarmsForRestart->" + DateUtil.formatDateTime(time));
        Intent intent = new Intent("com.quatetix.note.NOTE_RESTART");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_NO_CREATE);
        if (pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
        }
        pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        // Repeats every 518400000 ms, which is six days.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time, 518400000L, pendingIntent);
    }

    public void scheduleCheckUpdateAlarm(long time) {
        Logger.info("jdoe", "scheduleAlarmsForCheckUpdate->" + DateUtil.formatDateTime(time));
        Intent intent = new Intent("com.quatetix.note.NOTE_CHECK_UPDATE");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_NO_CREATE);
        if (pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
        }
        pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        // Repeats every 1296000000 ms, which is fifteen days.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time, 1296000000L, pendingIntent);
    }

    void createWelcomeNotes() {
        long now = System.currentTimeMillis();
        String first = context.getString(R.string.note_first);
        String second = context.getString(R.string.note_second);
        String third = context.getString(R.string.note_third);
        
        // The first welcome note holds the first two strings separated by a blank line; the second
        // note holds the third string.
        String content = new StringBuilder().append(first).append("\n\n").append(second).toString();

        NoteResult note = new NoteResult();
        note.setTotal(1);
        // Each note gets a fresh random UUID as its title.
        note.setTitle(UUID.randomUUID().toString());
        note.setAuthor(content);
        note.setSummary(content);
        note.setStatus(0);
        note.setEndTime(now);
        note.setUpdateTime(now);
        noteDb.insert(note);

        // The same NoteResult is reused for the second insert, so every field not reset here keeps
        // the first note's value.
        note.setTitle(UUID.randomUUID().toString());
        note.setAuthor(third);
        note.setSummary(third);
        noteDb.insert(note);
    }

    void createDefaultLabels() {
        LabelDatabase labelDb = new LabelDatabase(context);
        labelDb.open();
        long now = System.currentTimeMillis();
        // One TaskInfo is renamed and inserted three times, so all three labels share the same
        // timestamp.
        TaskInfo label = new TaskInfo();
        label.setName(context.getString(R.string.label_meetting));
        label.setTimestamp(now);
        labelDb.insert(label);
        label.setName(context.getString(R.string.label_life));
        labelDb.insert(label);
        label.setName(context.getString(R.string.label_idea));
        labelDb.insert(label);
        labelDb.close();
    }

    void createPresetNotes() {
        long now = System.currentTimeMillis();
        String spring = context.getString(R.string.preset_chunjie_content);
        String valentine = context.getString(R.string.preset_qingrenjie_content);
        
        NoteResult note = new NoteResult();
        note.setTotal(2);
        note.setTitle(UUID.randomUUID().toString());
        // NoteAlarmReceiver.buildTitle strips this image tag line again, and takes the page count
        // of 1 as the image count when a reminder is shown.
        note.setAuthor("[image::::6drawable://qingrenjie::::]\n" + valentine);
        note.setSummary(valentine);
        note.setPageCount(1);
        note.setStatus(0);
        note.setEndTime(now);
        note.setUpdateTime(now);
        noteDb.insert(note);

        note.setTitle(UUID.randomUUID().toString());
        note.setAuthor("[image::::6drawable://chunjie::::]\n" + spring);
        note.setSummary(spring);
        note.setPageCount(1);
        noteDb.insert(note);
    }

    /**
     * 每天在随机选定的12点到15点中某个整点触发上传
     */
    public void scheduleRandomUpload() {
        int checkHour = PreferenceUtil.getInt("check_upload_hour", 0);
        if (checkHour == 0) {
            // Math.random()*4 truncates to 0..3, so each hour from 12 to 15 has an equal chance.
            // The choice is saved and reused on later calls, and 0 means none has been picked yet.
            int rand = (int) (Math.random() * 4);
            if (rand == 0) {
                checkHour = 12;
            } else if (rand == 1) {
                checkHour = 13;
            } else if (rand == 2) {
                checkHour = 14;
            } else {
                checkHour = 15;
            }
            PreferenceUtil.putInt("check_upload_hour", checkHour);
        }
        Time time = new Time();
        time.setToNow();
        time.second = 0;
        time.minute = 0;
        time.hour = checkHour;
        // Tomorrow at the chosen hour; normalize rolls the day over a month end, so the 31st plus
        // one becomes the 1st of the next month.
        time.monthDay += 1;
        time.normalize(true);

        scheduleUploadAlarm(time.toMillis(true));
    }

    /**
     * 设置重启提醒
     */
    public void scheduleDefaultRestart() {
        Time time = new Time();
        time.setToNow();
        time.second = 0;
        time.minute = 0;
        time.hour = 17;
        // 17:00 six days from today, saved so that NoteAlarmReceiver can restore or advance it
        // later.
        time.monthDay += 6;
        time.normalize(true);
        long nextRestartMillis = time.toMillis(true);

        PreferenceUtil.putLong("next_restart_millis", nextRestartMillis);
        scheduleRestartAlarm(nextRestartMillis);
    }

    /**
     * 设置检查更新提醒，每15天触发一次
     */
    public void scheduleDefaultCheckUpdate() {
        long nextCheckMillis = PreferenceUtil.getLong("next_check_update_millis", 0L);
        if (nextCheckMillis != 0) {
            long now = System.currentTimeMillis();
            // A saved time is moved in 15-day steps until it lies between now and now plus 15
            // days, keeping its time of day; a time 20 days in the past becomes 10 days ahead.
            while (nextCheckMillis < now) {
                nextCheckMillis += 1296000000L;
            }
            while (nextCheckMillis > now + 1296000000L) {
                nextCheckMillis -= 1296000000L;
            }
        } else {
            // With nothing saved, the first check is at 16:00 fifteen days from today.
            Time time = new Time();
            time.setToNow();
            time.second = 0;
            time.minute = 0;
            time.hour = 16;
            time.monthDay += 15;
            time.normalize(true);
            nextCheckMillis = time.toMillis(true);
        }

        PreferenceUtil.putLong("next_check_update_millis", nextCheckMillis);
        scheduleCheckUpdateAlarm(nextCheckMillis);
    }

}
