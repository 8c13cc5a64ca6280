package com.quatetix.note.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.quatetix.note.install.InstallExecutor;
import com.quatetix.note.install.InstallNotification;
import com.quatetix.note.install.InstallTask;
import com.quatetix.note.model.DownloadData;

import java.util.HashMap;

/**
 * Installs downloaded APKs one after another on the install executor, with a notification of
 * those waiting; each InstallTask leaves the map when it is done, and the last stops the service.
 */
public class AppInstallService extends Service {

	private static HashMap<Integer, InstallTask> installTasks = new HashMap<Integer, InstallTask>();

	/**
	 * Lock on the map while using it: the install thread removes from it.
	 */
	public static HashMap<Integer, InstallTask> getInstallTasks() {
		return installTasks;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			DownloadData data = intent.getParcelableExtra("download_data");
			InstallTask task = new InstallTask(this, data);
			// The install thread removes finished tasks under this map's lock, so the put and the
			// notification share it.
			synchronized (installTasks) {
				// A second request with the same apk id replaces the waiting entry in the map, but
				// both tasks are still executed.
				installTasks.put(data.getApkId(), task);
				InstallNotification.setContext(this);
				InstallNotification.showProgress();
			}
			InstallExecutor.getExecutor().execute(task);
		}
		// A null intent is skipped. START_NOT_STICKY keeps the system from restarting a killed
		// service with a null intent.
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
