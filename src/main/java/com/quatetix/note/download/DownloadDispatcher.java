/*
 * Chooses the action for a DownloadData. dispatch first opens the app if the installed version is
 * already at least the offered one. It then looks for a live DownloadTask with the same apk id and
 * acts on its status. Otherwise it consults the persisted download record, reusing a downloaded
 * file if it still exists and starting a fresh download in the remaining cases. startDownload,
 * retryTask and continueDownload check connectivity first and show a toast instead when offline.
 */
package com.quatetix.note.download;

import android.content.Context;
import android.widget.Toast;

import cc.skdogier.qaoisdfg.R;

import com.quatetix.note.model.DownloadData;
import com.quatetix.note.service.AppDownloadService;
import com.quatetix.note.util.DeviceUtil;

import java.io.File;

public class DownloadDispatcher {

	/**
	 * dispatch calls this only after finding the file, so the else branch runs only if the file
	 * vanishes in between; it then drops the stale record and downloads again.
	 */
	private void handleExistingFile(Context context, DownloadData data, File file) {
		if (file != null && file.exists()) {
			data.setStatus(DownloadTask.STATUS_DOWNLOADED);
			AppDownloadService.getDownloadDb().updateStatus(data.getApkId(), DownloadTask.STATUS_DOWNLOADED);
			// The record is read again after the status update, so the completion handler receives
			// the stored copy.
			DownloadData updated = AppDownloadService.getDownloadDb().getDownload(data.getApkId());
			AppDownloadService.onDownloadComplete(context, updated);
			AppDownloadService.refresh();
		} else {
			AppDownloadService.getDownloadDb().deleteDownload(data.getApkId());
			AppDownloadService.startDownload(context, data);
		}
	}

	private void onDownloadPrepared(Context context, DownloadData data) {
	}

	private void onDownloadFinished(Context context, DownloadData data) {
	}

	/**
	 * This has the same network check as retryTask, and both resume the existing task rather than
	 * starting a new one.
	 */
	private void continueDownload(Context context, DownloadTask task) {
		if (!DeviceUtil.isNetworkAvailable()) {
			Toast.makeText(context,
							context.getString(R.string.toast_no_network),
							Toast.LENGTH_SHORT).show();
			return;
		}
		resumeDownload(context, task);
	}

	private void retryTask(Context context, DownloadTask task) {
		if (!DeviceUtil.isNetworkAvailable()) {
			Toast.makeText(context,
							context.getString(R.string.toast_no_network),
							Toast.LENGTH_SHORT).show();
			return;
		}
		resumeDownload(context, task);
	}

	/**
	 * Unlike continueDownload and retryTask, this resumes without checking the network.
	 */
	private void resumeTask(Context context, DownloadTask task) {
		resumeDownload(context, task);
	}

	private void resumeDownload(Context context, DownloadTask task) {
		AppDownloadService.resumeDownload(context, task.getDownloadData());
	}

	private void startDownload(Context context, DownloadData data) {
		if (!DeviceUtil.isNetworkAvailable()) {
			Toast.makeText(context,
							context.getString(R.string.toast_no_network),
							Toast.LENGTH_SHORT).show();
			return;
		}

		AppDownloadService.startDownload(context, data);
	}

	private void openApp(Context context, DownloadData data) {
		AppInstaller.openApp(context, data.getPackageName());
	}

	public void dispatch(Context context, DownloadData data) {
		int installedVersion = DeviceUtil.getVersionCode(context, data
				.getPackageName());
		// Example: installed 12 and offered 12 opens the app, while installed 11 and offered 12
		// continues below.
		if (installedVersion >= data.getVersionCode()) {
			openApp(context, data);
			return;
		}

		// A live task for this apk id takes precedence over the stored record.
		DownloadTask runningTask = AppDownloadService.getDownloaders().get(
				data.getApkId());
		if (runningTask != null) {
			int status = runningTask.getStatus();

			if (status == DownloadTask.STATUS_FAILED || status == 5) {
				retryTask(context, runningTask);
				return;
			}

			if (status == DownloadTask.STATUS_DOWNLOADING || status == 2 || status == DownloadTask.STATUS_PAUSED_NETWORK
					|| status == DownloadTask.STATUS_WAIT) {
				resumeTask(context, runningTask);
				return;
			}

			if (status == DownloadTask.STATUS_PAUSED) {
				continueDownload(context, runningTask);
				return;
			}

			// Only statuses not matched above reach here; a live task at or above
			// STATUS_DOWNLOADED falls through to the persisted record.
			if (status < DownloadTask.STATUS_DOWNLOADED) {
				startDownload(context, data);
				return;
			}
		}

		DownloadData persisted = AppDownloadService.getDownloadDb().getDownload(
				data.getApkId());
		if (persisted == null) {
			startDownload(context, data);
			return;
		}

		// A record for a different version is treated as absent, and the download restarts.
		if (persisted.getVersionCode() != data.getVersionCode()) {
			startDownload(context, data);
			return;
		}

		int persistedStatus = persisted.getStatus();
		if (persistedStatus == DownloadTask.STATUS_DOWNLOADED) {
			onDownloadPrepared(context, data);
			String path = persisted.getFileDir();
			// Null parts become empty strings, so new File never receives a null child name.
			if (path == null) {
				path = "";
			}
			String name = persisted.getFileName();
			if (name == null) {
				name = "";
			}

			File file = new File(path, name);
			if (file.exists()) {
				handleExistingFile(context, data, file);
				return;
			}
			startDownload(context, data);
			return;
		}

		if (persistedStatus == 11) {
			onDownloadFinished(context, data);
			return;
		}

		if (persistedStatus == 13) {
			openApp(context, data);
			return;
		}

		// After a failed install, the file on disk is reused if it still exists, as for
		// STATUS_DOWNLOADED but without calling onDownloadPrepared.
		if (persistedStatus == DownloadTask.STATUS_INSTALL_FAILED) {
			String path = persisted.getFileDir();
			if (path == null) {
				path = "";
			}
			String name = persisted.getFileName();
			if (name == null) {
				name = "";
			}

			File file = new File(path, name);
			if (file.exists()) {
				handleExistingFile(context, data, file);
				return;
			}
			startDownload(context, data);
			return;
		}

		// Any other stored status starts a new download.
		startDownload(context, data);
	}
}
