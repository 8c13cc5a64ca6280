/*
 * While a DownloadTask's running flag is set, this samples its downloaded byte count about once a
 * second and stores the difference as speed. Example: 40000 bytes before and 52000 after gives a
 * speed of 12000.
 */
package com.quatetix.note.download;

import android.util.Log;

import com.quatetix.note.util.Logger;

/**
 * 速度监控线程
 */
class SpeedMonitorThread extends Thread {
	
	final DownloadTask downloader;
	SpeedMonitorThread(DownloadTask task){
		downloader = task;
	}
	
	public void run() {
		downloader.speed = 0;
		while (downloader.running) {
			long sizeBefore = downloader.downloadedSize;
			try {
				// An interrupt cuts this wait short, so that sample covers less than a second.
				sleep(1000);
			} catch (InterruptedException e) {
				Logger.e("FileDownloader", e.toString());
				e.printStackTrace();
			}
			downloader.speed = (downloader.downloadedSize - sizeBefore);
		}
		Log.i("FileDownloader", "GetSpeedThread end");
	}
}
