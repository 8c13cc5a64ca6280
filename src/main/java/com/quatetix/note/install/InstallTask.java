package com.quatetix.note.install;

import android.content.Context;
import android.content.Intent;

import cc.skdogier.qaoisdfg.R;

import com.quatetix.note.download.AppInstaller;
import com.quatetix.note.download.DownloadTask;
import com.quatetix.note.model.DownloadData;
import com.quatetix.note.service.AppDownloadService;
import com.quatetix.note.service.AppInstallService;

import java.io.File;
import java.util.HashMap;

/**
 * Installs one downloaded APK on the install executor: hands the file to the package installer,
 * whose result the app does not learn (the row stays downloaded, and the next upgrade check
 * compares versions), or, when the file is gone, says so (status 12). Build it on the main
 * thread: its InstallHandler posts there.
 */
public class InstallTask implements Runnable {

	final Context context;
	private final DownloadData appData;
	private final InstallHandler handler;

	public InstallTask(Context context, DownloadData appData) {
		this.context = context;
		this.appData = appData;
		// The handler takes the looper of the thread that builds the task, hence the main thread.
		this.handler = new InstallHandler(this);
	}

	public DownloadData getAppData() {
		return appData;
	}

	@Override
	public void run() {
		File apk = new File(appData.getFileDir(), appData.getFileName());
		if (apk.exists()) {
			AppInstaller.install(context, apk);
		} else {
			AppDownloadService.getDownloadDb().updateStatus(appData.getApkId(), DownloadTask.STATUS_INSTALL_FAILED);
			handler.obtainMessage(101, context.getString(R.string.toast_install_file_missing)).sendToTarget();
		}
		HashMap<Integer, InstallTask> tasks = AppInstallService.getInstallTasks();
		// Removal and the empty check happen under the map's lock, so two tasks finishing together
		// stop the service exactly once.
		synchronized (tasks) {
			tasks.remove(appData.getApkId());
			if (tasks.isEmpty()) {
				InstallNotification.cancelProgress();
				context.stopService(new Intent(context, AppInstallService.class));
			}
		}
		// Sent only after this task has left the map.
		handler.sendEmptyMessage(100);
	}
}
