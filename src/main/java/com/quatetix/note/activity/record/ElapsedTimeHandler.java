/*
 * Updates the recording screen's elapsed-time label on the handler's thread whenever message 1
 * arrives; any other message code is ignored.
 */
package com.quatetix.note.activity.record;

import android.os.Handler;
import android.os.Message;

import com.quatetix.note.util.DateUtil;

import java.lang.ref.WeakReference;

final class ElapsedTimeHandler extends Handler{
	private WeakReference<RecordActivity> activityRef;
	
	public ElapsedTimeHandler(RecordActivity activity){
		this.activityRef = new WeakReference<RecordActivity>(activity);
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			updateElapsedText();
			break;

		default:
			break;
		}
	};

	private void updateElapsedText(){
		RecordActivity activity = activityRef.get();
		
		if(null == activity)
			return;
				
		long elapsed = activity.elapsedSeconds;
		// The counter is multiplied by 1000 before formatting, so 75 is passed as 75000.
		activity.timeText.setText(DateUtil.formatDuration(elapsed * 1000));
	}
}
