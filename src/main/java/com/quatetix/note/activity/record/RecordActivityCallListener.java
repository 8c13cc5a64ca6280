/*
 * Pauses the RecordActivity recording when a ringing call is answered, tracking the RINGING state
 * until the next OFFHOOK or IDLE.
 */
package com.quatetix.note.activity.record;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

class RecordActivityCallListener extends PhoneStateListener {

	final RecordActivity activity;
	private boolean ringing = false;

	RecordActivityCallListener(RecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		switch (state) {
		case TelephonyManager.CALL_STATE_IDLE:
			Log.d(RecordActivity.TAG, "Sam, CALL_STATE_IDLE");
			ringing = false;
			break;

		case TelephonyManager.CALL_STATE_RINGING:
			Log.d(RecordActivity.TAG, "Sam, CALL_STATE_RINGING");
			ringing = true;
			break;

		case TelephonyManager.CALL_STATE_OFFHOOK:
			Log.d(RecordActivity.TAG, "Sam, CALL_STATE_OFFHOOK");
			if (ringing) {
				// ringing->offhook
				activity.pauseRecording();
				// ringing is cleared here as well as on IDLE, so one answered call pauses only
				// once even if OFFHOOK is reported again.
				ringing = false;
			}
			break;
		}

		super.onCallStateChanged(state, incomingNumber);
	}

}
