/*
 * Drives a once-per-second polling loop for AppDownloadService: each message 200 scans the static
 * downloadTasks map, drops finished tasks, refreshes notifications and queues itself again one
 * second later. It shares notificationToggle, hasActiveDownload and idleCount with the service.
 * The loop ends with stopSelf when an idle tick finds idleCount already at 1 or more, which after
 * a reset to 0 is the second idle tick in a row.
 */
package com.quatetix.note.service;

import android.os.Handler;
import android.os.Message;

import com.quatetix.note.download.DownloadTask;

import java.util.ArrayList;
import java.util.List;

class DownloadHandler extends Handler
{
  final AppDownloadService service;
  DownloadHandler(AppDownloadService appDownloadService)
  {
    super();
    
    this.service = appDownloadService;
  }
  
  @Override
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 200:
      // Flipping on every tick means the active notification below is refreshed on every other
      // tick, roughly every two seconds.
      this.service.notificationToggle = !this.service.notificationToggle;
      this.service.hasActiveDownload = false;
      List<Integer> removeIds = new ArrayList<Integer>();
      for (int i : AppDownloadService.downloadTasks.keySet())
      {
        DownloadTask task = AppDownloadService.downloadTasks.get(i);
        int status = task.getStatus();
        // Statuses DOWNLOADING, 2, WAIT and 8 count as active; any one of them keeps the service
        // running and resets the idle count.
        if (status == DownloadTask.STATUS_DOWNLOADING || status == 2 || status == DownloadTask.STATUS_WAIT || status == 8)
        {
          this.service.hasActiveDownload = true;
          this.service.idleCount = 0;
        }
        // tasks with a status of 10 or higher are dropped from the map
        if (task.getStatus() >= DownloadTask.STATUS_DOWNLOADED)
        {
          removeIds.add(i);
        }
      }
      
      // Ids are collected first and removed in this second loop, so the map is never changed while
      // its key set is being iterated.
      for (int id : removeIds)
      {
        AppDownloadService.downloadTasks.remove(id);
      }
      
      if (!this.service.hasActiveDownload)
      {
        // stop once the service has already stayed idle for a previous tick
        if (this.service.idleCount >= 1)
        {
          this.service.stopSelf();
          // Breaking here skips the re-post at the bottom, so no further 200 message is queued and
          // the loop ends.
          break;
        }
        else
        {
          this.service.idleCount++;
          AppDownloadService.updateNotification();
          this.service.updateIdleNotification();
        }
      }
      else
      {
        this.service.idleCount = 0;
        AppDownloadService.updateNotification();
        if (this.service.notificationToggle)
        {
          this.service.updateActiveNotification();
        }
      }
      // The only place the loop continues; the next tick runs one second from now.
      this.service.handler.sendEmptyMessageDelayed(200, 1000L);
      break;
    default:
      break;
    }
  }
}
