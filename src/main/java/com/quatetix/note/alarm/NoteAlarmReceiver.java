/*
 * Receives the app's alarm and system broadcasts and turns them into notifications or
 * rescheduling. Note reminders show or drop a per-note notification, boot and clock changes re-set
 * alarms through the AlarmScheduler singleton, and the restart alarm shows a rotating reminder.
 * Static helpers give other code access to the same scheduler and run the one-time seeding of
 * welcome notes, labels, preset notes and the default periodic alarms. Notifications use the note
 * id as their id and the restart reminder uses the fixed id 65536, which is how the cancel actions
 * find them.
 */
package com.quatetix.note.alarm;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import cc.skdogier.qaoisdfg.R;

import com.quatetix.note.NoteStartActivity;
import com.quatetix.note.activity.NewNoteActivity;
import com.quatetix.note.bean.NoteResult;
import com.quatetix.note.db.NoteDatabase;
import com.quatetix.note.util.DeviceUtil;
import com.quatetix.note.util.Logger;
import com.quatetix.note.util.PreferenceUtil;

public class NoteAlarmReceiver extends BroadcastReceiver {

    public static String buildTitle(Context context, String content, int imageNum, int videoNum, int audioNum) {
        String title = "";
        // Image tags are removed before the first line is taken, so a note that begins with an
        // image is titled by its first line of text.
        content = DeviceUtil.replaceAll(content, new String[][] { { "\\[image::::(.*?)::::\\]", "" }  });// 去掉[image::::...::::]串
        String[] lines = content.trim().split("\n");
        if (lines.length > 0)
            title = lines[0].trim();
        // With no text, the title is built from the media counts: the image part is assigned and
        // the others appended, so 2 images and 1 sound yield both strings, and all-zero counts
        // return an empty title.
        if (title.length() <= 0) {
            if(imageNum > 0){
            	title = context.getString(R.string.title_num_of_images, imageNum);
            }
            if(videoNum > 0){
            	title += context.getString(R.string.title_num_of_videos, videoNum);
            }
            if(audioNum > 0){
            	title += context.getString(R.string.title_num_of_sounds, audioNum);
            }
        }
        return title;
    }

    /**
     * 重新设置所有笔记闹钟
     */
    public static void rescheduleAll() {
        AlarmScheduler.getInstance().rescheduleAll();
    }

    /**
     * 更新闹钟数据
     */
    public static void updateAlarm(int noteId, int flag) {
        AlarmScheduler.getInstance().handleAction(noteId, flag);
    }

    /**
     * 初始化默认数据
     */
    public static void initDefaults(Context context) {
        SharedPreferences sharedPre = null;

        //创建欢迎内容
        sharedPre = context.getSharedPreferences("note_share_pref", 0);
        boolean hasBeenInited = sharedPre.getBoolean("has_inited", false);
        if (hasBeenInited == false) {
            // Each flag is committed before its content is created, so each seeding runs at most
            // once even if creating the content throws.
            sharedPre.edit().putBoolean("has_inited", true).commit();
            AlarmScheduler.getInstance().createWelcomeNotes();
            // The come-back reminder, the update check and the daily report start on the first
            // run; their receivers keep them going from then on.
            AlarmScheduler.getInstance().scheduleDefaultRestart();
            AlarmScheduler.getInstance().scheduleDefaultCheckUpdate();
            AlarmScheduler.getInstance().scheduleRandomUpload();
        }

        //创建默认标签内容
        sharedPre = context.getSharedPreferences("note_share_pref", 0);
        // Labels and preset notes have their own flags, so they are checked independently of the
        // welcome flag.
        boolean hasLabelBeenInited = sharedPre.getBoolean("label_inited", false);
        if (hasLabelBeenInited == false) {
            sharedPre.edit().putBoolean("label_inited", true).commit();
            AlarmScheduler.getInstance().createDefaultLabels();
        }

        //创建节日内容
        sharedPre = context.getSharedPreferences("note_share_pref", 0);
        boolean hasFestivalBeenInited = sharedPre.getBoolean("festival_inited", false);
        if (hasFestivalBeenInited == false) {
            sharedPre.edit().putBoolean("festival_inited", true).commit();
            AlarmScheduler.getInstance().createPresetNotes();
        }
    }

    /**
     * 显示提醒笔记
     */
    private void showNoteNotification(Context context, int noteId) {
        NoteDatabase db = new NoteDatabase(context);
        NoteResult note = null;
        db.open();
        // A separate NoteDatabase is opened and closed around this single read, apart from the
        // scheduler's open one.
        note = db.getNote(noteId);
        db.close();
        NotificationManager notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A deleted note, or one with status 0, has its notification cancelled instead of shown.
        if (note == null || note.getStatus() == 0) {//如果笔记没有提醒，则弹出的提醒的通知也要被销毁
            notifyManager.cancel(noteId);
        } else {
            // pageCount, level and score are passed as the image, video and sound counts.
            String title = buildTitle(context, note.getAuthor(), note.getPageCount(), note.getLevel(), note.getScore());
            Bundle bundle = new Bundle();
            bundle.putInt("note_type", 0);
            bundle.putParcelable("note_obj", note);
            Intent intent = new Intent();
            intent.setClass(context, NewNoteActivity.class);
            intent.putExtras(bundle);

            // Request code noteId with FLAG_UPDATE_CURRENT gives each note its own PendingIntent
            // and refreshes the note extra each time.
            PendingIntent contentIntent = PendingIntent.getActivity(context, noteId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            @SuppressWarnings("deprecation")
            Notification.Builder builder = new Notification.Builder(context);
            builder.setAutoCancel(true);
            builder.setContentIntent(contentIntent);
            builder.setContentTitle(context.getString(R.string.app_name));
            builder.setContentText(title);
            builder.setSmallIcon(R.drawable.ic_launcher);
            builder.setPriority(Notification.PRIORITY_HIGH);
            builder.setWhen(note.getStartTime());
            Notification notification = builder.build();
            notification.defaults |= Notification.DEFAULT_LIGHTS;
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            notification.defaults |= Notification.DEFAULT_SOUND;
            // Using noteId as the notification id lets a NOTE_ALARM_CANCEL for the same note
            // remove it.
            notifyManager.notify(noteId, notification);
        }
    }

    /**
     * 设置重启提醒
     */
    private void rescheduleRestart() {
        long nextRestartMillis = PreferenceUtil.getLong("next_restart_millis", 0L);
        if (nextRestartMillis != 0) {
            long now = System.currentTimeMillis();
            // Advances in six-day steps until the time is no more than an hour in the past; a time
            // 13 days back becomes 5 days ahead.
            while (nextRestartMillis < now - AlarmManager.INTERVAL_HOUR) {
                nextRestartMillis += 518400000L;
            }
            AlarmScheduler.getInstance().scheduleRestartAlarm(nextRestartMillis);
        }
    }

    /**
     * 显示重启更新提醒
     */
    private void showRestartNotification(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, NoteStartActivity.class);

        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        int titleIdx = PreferenceUtil.getInt("next_restart_title_index", 0);
        String appName = context.getString(R.string.app_name);
        String title = appName;

        if (titleIdx == 0) {
            title = context.getString(R.string.note_notification_title_1);
            // The stored index cycles 0, 1, 2, 0, so successive reminders rotate through the three
            // titles; any other stored value acts like 2.
            PreferenceUtil.putInt("next_restart_title_index", 1);
        } else if (titleIdx == 1) {
            title = context.getString(R.string.note_notification_title_2);
            PreferenceUtil.putInt("next_restart_title_index", 2);
        } else {
            title = context.getString(R.string.note_notification_title_3);
            PreferenceUtil.putInt("next_restart_title_index", 0);
        }

        @SuppressWarnings("deprecation")
        Notification.Builder builder = new Notification.Builder(context);
        builder.setAutoCancel(true);
        builder.setContentIntent(contentIntent);
        builder.setContentTitle(title);
        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setPriority(Notification.PRIORITY_HIGH);
        builder.setShowWhen(false);
        Notification notification = builder.build();
        notification.defaults |= Notification.DEFAULT_LIGHTS;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.defaults |= Notification.DEFAULT_SOUND;
        NotificationManager notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 65536 makes each restart reminder replace the previous one and lets
        // cancelRestartNotification remove it.
        notifyManager.notify(65536, notification);
    }

    /**
     * 取消闹钟提醒
     */
    private void cancelNotification(Context context, int noteId) {
        NotificationManager notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notifyManager.cancel(noteId);
    }

    /**
     * 取消重启更新提醒
     */
    private void cancelRestartNotification(Context context) {
        NotificationManager notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notifyManager.cancel(65536);
    }

    /**
     * 恢复重启提醒
     */
    private void restoreRestartAlarm(Context context) {
        long nextRestartMillis = PreferenceUtil.getLong("next_restart_millis", 0L);
        // 0 means no restart time was ever saved, so nothing is restored.
        if (nextRestartMillis != 0) {
            AlarmScheduler scheduler = AlarmScheduler.getInstance();
            long now = System.currentTimeMillis();
            // A restart time missed while the device was off is shown at once and replaced by a
            // new default six days ahead; otherwise the saved time is set again.
            if (nextRestartMillis < now) {
                showRestartNotification(context);
                scheduler.scheduleDefaultRestart();
            } else {
                scheduler.scheduleRestartAlarm(nextRestartMillis);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.info("jdoe", "action = " + action);

        if ("com.quatetix.note.NOTE_ALARM".equals(action)) {//笔记闹钟提醒
            // A missing _id extra reads as 0.
            showNoteNotification(context, intent.getIntExtra("_id", 0));
        } else if ("com.quatetix.note.NOTE_ALARM_CANCEL".equals(action)) {
            cancelNotification(context, intent.getIntExtra("_id", 0));
        } else if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
            // AlarmManager alarms do not survive a reboot, so both the note alarms and the restart
            // alarm are set again.
            rescheduleAll();
            restoreRestartAlarm(context);
        } else if (Intent.ACTION_TIME_CHANGED.equals(action)) {
            // A wall-clock change re-sets every note alarm from the stored warn times.
            rescheduleAll();
        } else if (Intent.ACTION_DATE_CHANGED.equals(action)) {
            // A date change re-sets only the restart alarm, advancing a stale time first.
            rescheduleRestart();
        } else if ("com.quatetix.note.NOTE_RESTART".equals(action)) {//重新启动笔记提醒
            showRestartNotification(context);
        } else if ("com.quatetix.note.NOTE_RESTART_CANCEL".equals(action)) {
            cancelRestartNotification(context);
        }
    }

}
