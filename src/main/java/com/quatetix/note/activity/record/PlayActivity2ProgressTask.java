/*
 * Timer task that asks the PlayActivity2 handler for a progress update with MSG_PROGRESS, skipping
 * any tick that comes while the user drags the seek bar.
 */
package com.quatetix.note.activity.record;

import java.util.TimerTask;

class PlayActivity2ProgressTask extends TimerTask{
	final PlayActivity2 activity;

	PlayActivity2ProgressTask(PlayActivity2 activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		if(!activity.isSeeking)
			activity.handler.sendEmptyMessage(PlayActivity2.MSG_PROGRESS);
	}

}
