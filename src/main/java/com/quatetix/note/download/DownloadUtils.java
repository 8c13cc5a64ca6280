package com.quatetix.note.download;

import android.os.Environment;

import com.quatetix.note.util.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载工具: fetches a file over HttpURLConnection (so the JVM's proxy settings apply), continuing
 * from the bytes already written when the server honours a Range request.
 */
public class DownloadUtils {

	private static final int TIMEOUT = 15000;

	/**
	 * One file to fetch: where from, where to, and the task that follows it.
	 */
	static class Request {
		final String url;
		final File file;
		final DownloadTask task;

		Request(String url, File file, DownloadTask task) {
			this.url = url;
			this.file = file;
			this.task = task;
		}
	}

	public static boolean hasExternalStorage() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * Copies the reply into the file while the task is running; tells the task onComplete at the
	 * end of the data, onCancel when it stopped (paused) or the connection failed.
	 */
	static void download(Request request) {
		DownloadTask task = request.task;
		HttpURLConnection connection = null;
		InputStream in = null;
		RandomAccessFile out = null;
		try {
			long start = task.downloadedSize;
			connection = (HttpURLConnection) new URL(request.url).openConnection();
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			if (start > 0) {
				// Asks only for the missing tail: bytes=5000- once 5000 bytes are written.
				connection.setRequestProperty("Range", "bytes=" + start + "-");
			}
			int code = connection.getResponseCode();
			if (code == HttpURLConnection.HTTP_OK) {
				// 200 means the whole file is coming, so writing restarts at byte 0.
				start = 0;
			} else if (code != HttpURLConnection.HTTP_PARTIAL) {
				throw new IOException("HTTP " + code + " from " + request.url);
			}
			// getContentLength is -1 when unknown, so the total is then start - 1.
			task.onConnected(start, start + connection.getContentLength());
			out = new RandomAccessFile(request.file, "rw");
			// Cuts off any bytes past start, so a restart leaves no stale tail from an earlier
			// attempt.
			out.setLength(start);
			out.seek(start);
			in = connection.getInputStream();
			byte[] buffer = new byte[8192];
			int n;
			// running is checked before each read, so a pause stops within one buffer.
			while (task.running && (n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
				task.downloadedSize += n;
			}
		} catch (IOException e) {
			Logger.e("FileDownloader", e.toString());
			task.onCancel();
			// Returns early so the code after the finally block does not call onCancel a second
			// time.
			return;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				Logger.e("FileDownloader", e.toString());
			}
			if (connection != null) {
				connection.disconnect();
			}
		}
		// Still running here means the stream reached its end.
		if (task.running) {
			task.onComplete();
		} else {
			task.onCancel();
		}
	}
}
