/*
 * Timer callback that, while the activity's timer field is set, increments elapsedSeconds and asks
 * the activity's handler to redraw the time label.
 */
package com.quatetix.note.activity.record;

import java.util.TimerTask;

class RecordTimerTask extends TimerTask{
	final RecordActivity activity;
	
	RecordTimerTask(RecordActivity activity){
		this.activity = activity;
	}
			
	@Override
	public void run() {
		if(null != activity.timer){
			activity.elapsedSeconds++;
			activity.handler.sendEmptyMessage(1); // 向Handler发送消息,更新UI
		}
	}

}
