/*
 * Runs an update check off the receiver's thread: it posts the receiver's update notification when
 * UpgradeApi reports an upgrade, then schedules the default check alarm unless
 * next_check_update_millis is still 0, the value meaning no check time has been set.
 */
package com.quatetix.note.receiver;

import android.content.Context;

import com.quatetix.note.alarm.AlarmScheduler;
import com.quatetix.note.data.upgrade.UpgradeApi;
import com.quatetix.note.util.PreferenceUtil;

class UpdateCheckThread extends Thread
{
  final NoteUpdateReceiver receiver;
  private final Context context;
  
  UpdateCheckThread(NoteUpdateReceiver receiver, Context context)
  {
    super();
    
    this.receiver = receiver;
    this.context = context;
  }

  @Override
  public void run()
  {
    if(UpgradeApi.hasUpgrade(this.context))
    {
      receiver.showUpdateNotification(this.context);
    }
    
    long nextCheckMillis= PreferenceUtil.getLong("next_check_update_millis", 0L);
    if(nextCheckMillis != 0)
    {
      AlarmScheduler.getInstance().scheduleDefaultCheckUpdate();
    }
  }
}
