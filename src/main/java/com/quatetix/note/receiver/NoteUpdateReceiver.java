/*
 * Dispatches broadcasts by action: shutdown is passed to the download service, three custom
 * actions upload usage statistics, run an update check or clear the update notification, and any
 * other action runs a combined pass. That pass reschedules the update check, uploads statistics
 * when online and reacts to a change in network type. Counters, the last upload date and the last
 * network type live in the private preference file note_share_pref, while the next check time
 * comes from PreferenceUtil. Slow work runs on UpdateCheckThread and UploadThread, and
 * notifications use id 131072.
 */
package com.quatetix.note.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cc.skdogier.qaoisdfg.R;

import com.quatetix.note.NoteStartActivity;
import com.quatetix.note.alarm.AlarmScheduler;
import com.quatetix.note.data.bean.UploadInfo;
import com.quatetix.note.service.AppDownloadService;
import com.quatetix.note.util.DateUtil;
import com.quatetix.note.util.DeviceUtil;
import com.quatetix.note.util.Logger;
import com.quatetix.note.util.PreferenceUtil;

public class NoteUpdateReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
		Logger.log("jdoe", "action = " + action);
		if (Intent.ACTION_SHUTDOWN.equals(action))
		{
			AppDownloadService.onShutdown();
		}
		else if ("com.quatetix.note.NOTE_UPLOAD".equals(action))
		{
			uploadStatistics(context);
		}
		else if ("com.quatetix.note.NOTE_CHECK_UPDATE".equals(action))
		{
			checkUpdate(context);
		}
		else if ("com.quatetix.note.NOTE_CHECK_UPDATE_CANCEL".equals(action))
		{
			cancelUpdateNotification(context);
		}
		else
		{
			// Any action not matched above lands here, including a null action, since each equals
			// call above returns false for null.
			rescheduleUpdateCheck(context);
			uploadIfConnected(context);
			checkNetworkChange(context);
		}
	}

	/**
	 * Compares the current network type with the one stored under last_net_status (0 when never
	 * stored) and, only when they differ, sends AppDownloadService one operation code and stores
	 * the new type. The mapping is: 1 to 2 and 0 to 2 send 106, 2 to 1 sends 107, and every other
	 * change sends 105. For example, stored 0 with current 1 sends 105.
	 */
	private void checkNetworkChange(Context context)
	{
		int status = DeviceUtil.getNetworkType();
		SharedPreferences pre = context.getSharedPreferences("note_share_pref",
				Context.MODE_PRIVATE);
		int lastNetStatus = pre.getInt("last_net_status", 0);
		if (lastNetStatus != status)
		{
			if (lastNetStatus == 1 && status == 2)
			{
				Intent intent = new Intent(context, AppDownloadService.class);
				intent.putExtra("download_operation", 106);
				context.startService(intent);
			}
			else if (lastNetStatus == 2 && status == 1)
			{
				Intent intent = new Intent(context, AppDownloadService.class);
				intent.putExtra("download_operation", 107);
				context.startService(intent);
			}
			else if (lastNetStatus == 0 && status == 2)
			{
				Intent intent = new Intent(context, AppDownloadService.class);
				intent.putExtra("download_operation", 106);
				context.startService(intent);
			}
			else
			{
				Intent intent = new Intent(context, AppDownloadService.class);
				intent.putExtra("download_operation", 105);
				context.startService(intent);
			}
			// commit writes synchronously, so the next broadcast compares against the new type.
			// With an unchanged type, nothing is written and no service is started.
			pre.edit().putInt("last_net_status", status).commit();
		}
	}

	/**
	 * After queueing an upload, a random upload alarm is scheduled; while offline neither happens.
	 */
	private void uploadIfConnected(Context context)
	{
		if (DeviceUtil.isNetworkConnected())
		{
			uploadStatistics(context);
			AlarmScheduler.getInstance().scheduleRandomUpload();
		}
	}

	/**
	 * Starts the check on its own thread so onReceive returns without waiting for it. While
	 * offline, nothing happens at all.
	 */
	private void checkUpdate(Context context)
	{
		if (DeviceUtil.isNetworkConnected())
		{
			UpdateCheckThread thread = new UpdateCheckThread(this, context);
			thread.start();
		}
	}

	/**
	 * A stored value of 0 means no check time has been set, and then nothing is checked or
	 * scheduled. Otherwise a time already past triggers an immediate check, and the default check
	 * alarm is scheduled in both cases. For example, a time one hour ago runs checkUpdate and then
	 * schedules.
	 */
	private void rescheduleUpdateCheck(Context context)
	{
		if (DeviceUtil.isNetworkConnected())
		{
			long nextCheckMillis = PreferenceUtil.getLong("next_check_update_millis", 0L);
			if (nextCheckMillis != 0)
			{
				if (nextCheckMillis < System.currentTimeMillis())
				{
					checkUpdate(context);
				}
				AlarmScheduler.getInstance().scheduleDefaultCheckUpdate();
			}
		}
	}

	/**
	 * Allows at most one successful report per day: last_upload_time holds the DateUtil.getToday()
	 * string of the last success, and the report is skipped when it matches today.
	 */
	private void uploadStatistics(Context context)
	{
		UploadInfo uploadInfo;
		SharedPreferences pre = context.getSharedPreferences("note_share_pref",
				Context.MODE_PRIVATE);
		String lastUploadTime = pre.getString("last_upload_time", "");
		if (!lastUploadTime.equals(DateUtil.getToday()))
		{
			if (DeviceUtil.isNetworkConnected())
			{
				uploadInfo = new UploadInfo();
				uploadInfo.setImei(DeviceUtil.getImei(context));
				uploadInfo.setVersion(DeviceUtil.getVersionCode(context, context.getPackageName()));
				uploadInfo.setChannel(context.getResources().getString(R.string.note_channel));
				uploadInfo.setPhone(DeviceUtil.getPhoneModel());
				// Each counter reads 0 when never stored. These values are a snapshot, and
				// UploadThread zeroes the stored counters only after the report is accepted.
				int startTimes = pre.getInt("start_times", 0);
				uploadInfo.setStart(startTimes);
				int addTimes = pre.getInt("add_times", 0);
				uploadInfo.setAdd(addTimes);
				int shareTimes = pre.getInt("share_times", 0);
				uploadInfo.setShare(shareTimes);
				int chatsTimes = pre.getInt("chats_times", 0);
				uploadInfo.setChats(chatsTimes);
				int momentsTimes = pre.getInt("moments_times", 0);
				uploadInfo.setMoments(momentsTimes);
				int weiboTimes = pre.getInt("weibo_times", 0);
				uploadInfo.setWeibo(weiboTimes);
				int galleryTimes = pre.getInt("gallery_times", 0);
				uploadInfo.setGallery(galleryTimes);
				int reminderTimes = pre.getInt("reminder_times", 0);
				uploadInfo.setReminder(reminderTimes);
				int tagTimes = pre.getInt("tag_times", 0);
				uploadInfo.setTag(tagTimes);
				int backupTimes = pre.getInt("backup_times", 0);
				uploadInfo.setBackup(backupTimes);
				int restoreTimes = pre.getInt("restore_times", 0);
				uploadInfo.setRestore(restoreTimes);
				int chats2Times = pre.getInt("chats2_times", 0);
				uploadInfo.setChats2(chats2Times);
				int moments2Times = pre.getInt("moments2_times", 0);
				uploadInfo.setMoments2(moments2Times);
				int weibo2Times = pre.getInt("weibo2_times", 0);
				uploadInfo.setWeibo2(weibo2Times);
				int totaTimes = pre.getInt("tota_times", 0);
				uploadInfo.setTota(totaTimes);
				// Passes the same preferences object so the thread can record the date and clear
				// the counters on success.
				UploadThread thread = new UploadThread(this, uploadInfo, pre);
				thread.start();
			}
		}
	}

	/**
	 * Called from UpdateCheckThread's worker thread. Tapping opens NoteStartActivity and
	 * auto-cancel then removes the notification; request code 0 with FLAG_UPDATE_CURRENT reuses
	 * one PendingIntent across repeated posts.
	 */
	final void showUpdateNotification(Context context)
	{
		Intent intent = new Intent();
		intent.setClass(context, NoteStartActivity.class);
		PendingIntent pendingIntent =
				PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		Notification.Builder builder = new Notification.Builder(context);
		builder.setAutoCancel(true);
		builder.setContentIntent(pendingIntent);
		builder.setContentTitle(context.getString(R.string.note_get_new_version));
		builder.setSmallIcon(R.drawable.ic_launcher);
		builder.setPriority(Notification.PRIORITY_HIGH);
		builder.setShowWhen(false);
		Notification notification = builder.build();
		// The defaults bits are OR-ed in after build(), so any defaults the builder already set
		// are kept.
		notification.defaults |= Notification.DEFAULT_LIGHTS;
		notification.defaults |= Notification.DEFAULT_VIBRATE;
		notification.defaults |= Notification.DEFAULT_SOUND;

		NotificationManager notificationMgr = (NotificationManager)
				context.getSystemService(
						Context.NOTIFICATION_SERVICE);

		// Shares id 131072 with cancelUpdateNotification, so posting again replaces the shown
		// notification rather than adding a second one.
		notificationMgr.notify(131072, notification);
	}

	private void cancelUpdateNotification(Context context)
	{
		NotificationManager manager = (NotificationManager) context.getSystemService(
				Context.NOTIFICATION_SERVICE);
		manager.cancel(131072);
	}


}
