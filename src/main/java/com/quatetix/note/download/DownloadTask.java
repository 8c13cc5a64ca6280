package com.quatetix.note.download;

import android.content.Context;

import com.quatetix.note.db.DownloadDao;
import com.quatetix.note.model.DownloadData;

import java.io.File;

/**
 * 下载任务: one APK download into the update folder, run on the shared executor. Its status is
 * kept in the task and in the apk_download row of the same apkId.
 */
public class DownloadTask implements DownloadCallback, StopListener {

	/** Queued on the executor. */
	public static final int STATUS_WAIT = 1;
	public static final int STATUS_DOWNLOADING = 3;
	/** The connection or the file failed; the dispatcher retries it. */
	public static final int STATUS_FAILED = 4;
	/** Stopped when the network left Wi-Fi; resumed when Wi-Fi is back. */
	public static final int STATUS_PAUSED_NETWORK = 6;
	/** Stopped on shutdown. */
	public static final int STATUS_PAUSED = 9;
	public static final int STATUS_DOWNLOADED = 10;
	/** The downloaded file was gone when it was to be installed. */
	public static final int STATUS_INSTALL_FAILED = 12;

	final DownloadUtils.Request request;
	volatile long speed;
	volatile boolean running;
	volatile long downloadedSize;
	private volatile long fileSize;
	private volatile int status;
	private final DownloadData data;
	private final DownloadDao db;
	private final ProgressListener listener;

	/**
	 * The file is named after the package and version code, so a download of another version
	 * never continues this one's bytes.
	 */
	public DownloadTask(Context context, DownloadData data, DownloadDao db, ProgressListener listener) {
		this.data = data;
		this.db = db;
		this.listener = listener;
		String dir = UpdatePaths.getUpdateDir(context);
		// Package pkg at version 42 gives pkg_42.apk.
		String name = data.getPackageName() + "_" + data.getVersionCode() + ".apk";
		data.setFileDir(dir);
		data.setFileName(name);
		db.updateFilePath(data.getApkId(), dir, name);
		request = new DownloadUtils.Request(data.getApkDownloadPath(), new File(dir, name), this);
	}

	/**
	 * Queues the download, continuing from the bytes already received; does nothing while it runs.
	 */
	public synchronized void start() {
		// Keeps a second thread from writing the same file while one runs.
		if (running) {
			return;
		}
		running = true;
		setStatus(STATUS_WAIT);
		ExecutorHolder.getExecutor().execute(new DownloadThread(this));
		new SpeedMonitorThread(this).start();
	}

	/**
	 * Stops the running download; the status says why (STATUS_PAUSED_NETWORK or STATUS_PAUSED).
	 */
	public synchronized void pause(int pausedStatus) {
		if (!running) {
			return;
		}
		// The status is set before running goes false, so onCancel sees a paused status and does
		// not turn it into a failure.
		setStatus(pausedStatus);
		running = false;
	}

	void onConnected(long start, long total) {
		// Where the file now starts: 0 when the server ignored the Range request.
		downloadedSize = start;
		fileSize = total;
		db.updateFileSize(data.getApkId(), total);
		// A pause that came during connecting keeps its paused status.
		if (running) {
			setStatus(STATUS_DOWNLOADING);
		}
	}

	@Override
	public void onComplete() {
		running = false;
		long now = System.currentTimeMillis();
		// The length is stored before the status, so a downloaded row carries its full byte count.
		db.updateDownLength(data.getApkId(), downloadedSize);
		db.updateFinishTime(data.getApkId(), now);
		setStatus(STATUS_DOWNLOADED);
		listener.onProgress(data.getApkId(), STATUS_DOWNLOADED, downloadedSize, fileSize);
	}

	/**
	 * A stop that nobody asked for (the status is still waiting or downloading) is a failure.
	 */
	@Override
	public void onCancel() {
		running = false;
		// start() continues from the in-memory count; the row keeps a copy of it.
		db.updateDownLength(data.getApkId(), downloadedSize);
		if (status == STATUS_WAIT || status == STATUS_DOWNLOADING) {
			setStatus(STATUS_FAILED);
		}
	}

	private void setStatus(int status) {
		this.status = status;
		data.setStatus(status);
		db.updateStatus(data.getApkId(), status);
	}

	public int getStatus() {
		return status;
	}

	public DownloadData getDownloadData() {
		return data;
	}

	public long getDownloadedSize() {
		return downloadedSize;
	}

	public long getFileSize() {
		return fileSize;
	}
}
