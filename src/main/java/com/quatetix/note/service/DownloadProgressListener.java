/*
 * Watches download progress and, once a task finishes, sends the NOTE_DOWNLOAD broadcast and hands
 * the task's stored record to AppDownloadService.onDownloadComplete. A task counts as finished
 * when its status is STATUS_DOWNLOADED or its downloaded bytes equal a non-zero total.
 */
package com.quatetix.note.service;

import android.content.Intent;

import com.quatetix.note.download.DownloadTask;
import com.quatetix.note.download.ProgressListener;

class DownloadProgressListener implements ProgressListener
{
  final AppDownloadService service;
  
  DownloadProgressListener(AppDownloadService appDownloadService)
  {
	this.service = appDownloadService;
  }
  
  @Override
  public void onProgress(int taskId, int statusCode, long downBytes, long totalBytes)
  {
    // The non-zero check keeps an unknown size from counting as done: 0 of 0 is skipped, while 500
    // of 500 passes.
    if ((statusCode == DownloadTask.STATUS_DOWNLOADED) || ((downBytes == totalBytes) && (totalBytes != 0L)))
    {
      Intent intent = new Intent("com.quatetix.note.NOTE_DOWNLOAD");
      AppDownloadService.appContext.sendBroadcast(intent);
      AppDownloadService.onDownloadComplete(AppDownloadService.appContext, AppDownloadService.getDownloadDb().getDownload(taskId));
    }
  }
}
