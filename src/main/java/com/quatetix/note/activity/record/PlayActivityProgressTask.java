/*
 * Timer task that sends message 1 to the PlayActivity handler on each tick, unless the user is
 * dragging the seek bar.
 */
package com.quatetix.note.activity.record;

import java.util.TimerTask;

class PlayActivityProgressTask extends TimerTask{
	final PlayActivity activity;
	
	PlayActivityProgressTask(PlayActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		if(!activity.isSeeking)
			activity.handler.sendEmptyMessage(1);
	}

}
