/*
 * MediaPlayer error callback that logs the error codes and stops PlayActivity2 playback with
 * stopPlayback(false).
 */
package com.quatetix.note.activity.record;

import android.media.MediaPlayer;
import android.util.Log;

class PlayActivity2ErrorListener implements MediaPlayer.OnErrorListener{
	final PlayActivity2 activity;
	
	PlayActivity2ErrorListener(PlayActivity2 activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Log.d(PlayActivity2.class.getSimpleName(), "Kai, play error, mp: " + mp + 
				", what: " + what + ", extra: " + extra);
		activity.stopPlayback(false);
		// Returning false reports the error as unhandled, so MediaPlayer goes on to call any
		// registered completion listener as well.
		return false;
	}

}
