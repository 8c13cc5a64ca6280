/*
 * MediaPlayer error callback that logs the error codes and stops PlayActivity playback.
 */
package com.quatetix.note.activity.record;

import android.media.MediaPlayer;
import android.util.Log;

class PlayActivityErrorListener implements MediaPlayer.OnErrorListener{
	final PlayActivity activity;
	
	PlayActivityErrorListener(PlayActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Log.d(PlayActivity.class.getSimpleName(), "Kai, play error, mp: " + mp + 
				", what: " + what + ", extra: " + extra);
		activity.stopPlayback();
		// Returning false reports the error as unhandled, so MediaPlayer goes on to call any
		// registered completion listener.
		return false;
	}

}
