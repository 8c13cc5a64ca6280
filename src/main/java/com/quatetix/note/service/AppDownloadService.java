package com.quatetix.note.service;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import cc.skdogier.qaoisdfg.R;

import com.quatetix.note.NoteApp;
import com.quatetix.note.db.DownloadDao;
import com.quatetix.note.download.DownloadTask;
import com.quatetix.note.model.DownloadData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs the APK downloads: starts and resumes them on request, pauses and resumes them on network
 * changes (operations 105-107 from NoteUpdateReceiver), shows their progress, hands each finished
 * file to AppInstallService, and stops itself when nothing is left to do.
 */
public class AppDownloadService extends Service {

	private static final int OPERATION_START = 100;
	private static final int OPERATION_RESUME = 101;
	private static final int OPERATION_TO_WIFI = 106;
	private static final int OPERATION_TO_MOBILE = 107;
	private static final int NOTIFICATION_ID = 1000;

	public static Context appContext;
	/**
	 * Concurrent because onShutdown, the handler and the operations iterate it while start() adds
	 * tasks.
	 */
	static Map<Integer, DownloadTask> downloadTasks = new ConcurrentHashMap<Integer, DownloadTask>();
	private static DownloadDao downloadDb;
	private static AppDownloadService service;
	private static Notification notification;

	boolean notificationToggle;
	boolean hasActiveDownload;
	int idleCount;
	Handler handler = new DownloadHandler(this);
	private final DownloadProgressListener progressListener = new DownloadProgressListener(this);

	public static Map<Integer, DownloadTask> getDownloaders() {
		return downloadTasks;
	}

	/**
	 * The apk_download table of note_download.db.
	 */
	public static synchronized DownloadDao getDownloadDb() {
		// Built on demand from the application context, so InstallTask reaches it even when this
		// service is not running.
		if (downloadDb == null) {
			downloadDb = new DownloadDao(NoteApp.appContext);
		}
		return downloadDb;
	}

	public static void startDownload(Context context, DownloadData data) {
		sendOperation(context, OPERATION_START, data);
	}

	public static void resumeDownload(Context context, DownloadData data) {
		sendOperation(context, OPERATION_RESUME, data);
	}

	private static void sendOperation(Context context, int operation, DownloadData data) {
		Intent intent = new Intent(context, AppDownloadService.class);
		intent.putExtra("download_operation", operation);
		intent.putExtra("download_data", data);
		context.startService(intent);
	}

	/**
	 * The file is downloaded: the installer takes it.
	 */
	public static void onDownloadComplete(Context context, DownloadData data) {
		Intent intent = new Intent(context, AppInstallService.class);
		intent.putExtra("download_data", data);
		context.startService(intent);
	}

	/**
	 * Runs the running service's tick now, so finished tasks leave and the notification follows.
	 */
	public static void refresh() {
		AppDownloadService running = service;
		if (running != null) {
			// The queued tick goes first, so exactly one runs.
			running.handler.removeMessages(200);
			running.handler.sendEmptyMessage(200);
		}
	}

	public static void onInstallFinished() {
		refresh();
	}

	/**
	 * The device shuts down: the running downloads stop and keep what they have received.
	 */
	public static void onShutdown() {
		for (DownloadTask task : downloadTasks.values()) {
			task.pause(DownloadTask.STATUS_PAUSED);
		}
	}

	/**
	 * Rebuilds the progress notification from the tasks that are still downloading.
	 */
	public static void updateNotification() {
		StringBuilder titles = new StringBuilder();
		long downloaded = 0;
		long total = 0;
		for (DownloadTask task : downloadTasks.values()) {
			// Only waiting (1) and downloading (3) are below STATUS_FAILED.
			if (task.getStatus() < DownloadTask.STATUS_FAILED) {
				if (titles.length() != 0) {
					titles.append(", ");
				}
				titles.append(task.getDownloadData().getApkName());
				downloaded += task.getDownloadedSize();
				total += task.getFileSize();
			}
		}
		// Multiplying before dividing keeps the precision: 30 of 120 bytes gives 30 * 100 / 120 =
		// 25. With no known size the bar shows no amount.
		int percent = total > 0 ? (int) (downloaded * 100 / total) : 0;
		notification = new Notification.Builder(appContext)
				.setSmallIcon(android.R.drawable.stat_sys_download)
				.setContentTitle(titles.toString())
				.setContentText(appContext.getString(R.string.notification_downloading, percent))
				.setProgress(100, percent, total <= 0)
				.setOngoing(true)
				.build();
	}

	/**
	 * Keeps the service in the foreground with the progress notification while it downloads.
	 */
	void updateActiveNotification() {
		// Shows whatever updateNotification last built, so that must have run first.
		startForeground(NOTIFICATION_ID, notification);
	}

	void updateIdleNotification() {
		stopForeground(true);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = getApplicationContext();
		service = this;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent, or an unknown operation, touches no task and only schedules the tick.
		int operation = intent == null ? 0 : intent.getIntExtra("download_operation", 0);
		if (operation == OPERATION_START) {
			DownloadData data = intent.getParcelableExtra("download_data");
			start(data);
		} else if (operation == OPERATION_RESUME) {
			DownloadData data = intent.getParcelableExtra("download_data");
			// A known task resumes from its bytes in memory; only an apkId without a task starts
			// over.
			DownloadTask task = downloadTasks.get(data.getApkId());
			if (task == null) {
				start(data);
			} else {
				task.start();
			}
		} else if (operation == OPERATION_TO_WIFI) {
			for (DownloadTask task : downloadTasks.values()) {
				if (task.getStatus() == DownloadTask.STATUS_PAUSED_NETWORK
						|| task.getStatus() == DownloadTask.STATUS_FAILED) {
					task.start();
				}
			}
		} else if (operation == OPERATION_TO_MOBILE) {
			for (DownloadTask task : downloadTasks.values()) {
				// pause ignores tasks that are not running, so finished and failed ones keep their
				// status.
				task.pause(DownloadTask.STATUS_PAUSED_NETWORK);
			}
		}
		// Any other change (105: the connection lost, or mobile data up)
		// leaves the tasks alone: a lost connection fails the running download by itself, and
		// nothing starts on mobile data unasked. The tick below still runs.
		if (!handler.hasMessages(200)) {
			handler.sendEmptyMessage(200);
		}
		// Not restarted by the system after being killed; the apk_download rows keep the state.
		return START_NOT_STICKY;
	}

	/**
	 * A fresh download: the old row of this apkId goes, a new row is written, and the file is
	 * written from its start.
	 */
	private void start(DownloadData data) {
		DownloadDao db = getDownloadDb();
		// Deleting first leaves a single row for this apkId.
		db.deleteDownload(data.getApkId());
		db.insertDownload(data, System.currentTimeMillis(), DownloadTask.STATUS_WAIT, 0);
		// A new task counts 0 bytes, so no Range header is sent and the file is overwritten from
		// its start.
		DownloadTask task = new DownloadTask(this, data, db, progressListener);
		downloadTasks.put(data.getApkId(), task);
		task.start();
	}

	@Override
	public void onDestroy() {
		// Otherwise a queued tick could run after the service is gone.
		handler.removeMessages(200);
		service = null;
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
