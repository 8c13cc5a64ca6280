/*
 * Pauses the RecordActivity2 recording when an incoming call is answered. RINGING sets ringing,
 * IDLE clears it, and an OFFHOOK that follows RINGING triggers the pause.
 */
package com.quatetix.note.activity.record;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

class RecordActivity2CallListener extends PhoneStateListener
{
	final RecordActivity2 activity;
    private boolean ringing = false;
	
	RecordActivity2CallListener(RecordActivity2 activity)
	{
		this.activity = activity;
	}
	
	@Override
    public void onCallStateChanged(int state, String incomingNumber)
	{
		switch(state){
		 case TelephonyManager.CALL_STATE_IDLE:
			 Log.d("RecordActivity2", "Sam, CALL_STATE_IDLE");
			 ringing = false;
             break;
         case TelephonyManager.CALL_STATE_RINGING:
        	 Log.d("RecordActivity2", "Sam, CALL_STATE_RINGING");
        	 ringing = true;
             break;
         case TelephonyManager.CALL_STATE_OFFHOOK:
        	 Log.d("RecordActivity2", "Sam, CALL_STATE_OFFHOOK");
        	 // An outgoing call goes from IDLE straight to OFFHOOK without ringing, so it never
        	 // pauses; pausedByCall is set after pauseRecording(false) returns.
        	 if(ringing){
        		 //ringing->offhook
        		 activity.pauseRecording(false);
        		 activity.pausedByCall = true;
        	 }
             break;
         }
		 
		 super.onCallStateChanged(state, incomingNumber);
	}

}
