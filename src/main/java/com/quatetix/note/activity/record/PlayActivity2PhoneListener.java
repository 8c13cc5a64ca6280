/*
 * Phone state listener that pauses PlayActivity2 playback when a call starts ringing. The idle
 * state is only logged, and nothing here resumes playback.
 */
package com.quatetix.note.activity.record;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

class PlayActivity2PhoneListener extends PhoneStateListener{
	final PlayActivity2 activity;

	PlayActivity2PhoneListener(PlayActivity2 activity){
		this.activity = activity;
	}
	
	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		switch(state){
		case TelephonyManager.CALL_STATE_RINGING:
			Log.d(PlayActivity2.class.getSimpleName(), "Kai, CALL_STATE_RINGING");
			activity.pausePlayback(false);
			break;
		case TelephonyManager.CALL_STATE_IDLE:
			Log.d(PlayActivity2.class.getSimpleName(), "Kai, CALL_STATE_IDLE");
			break;
		}
		// Other states, such as off-hook, pass through the switch untouched before the base
		// handler runs.
		super.onCallStateChanged(state, incomingNumber);
	}
}
