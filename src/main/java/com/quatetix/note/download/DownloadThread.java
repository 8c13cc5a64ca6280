/*
 * Runs one task's download request through DownloadUtils.download on its own thread.
 */
package com.quatetix.note.download;

/**
 * 下载线程
 */
class DownloadThread extends Thread {
	
	final DownloadTask downloader;

    DownloadThread(DownloadTask task){
    	downloader = task;
    }
    
    public void run() {
    	DownloadUtils.download(downloader.request);
    }
}
