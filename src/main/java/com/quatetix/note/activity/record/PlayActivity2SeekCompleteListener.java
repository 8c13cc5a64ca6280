/*
 * Seek completion callback for PlayActivity2 whose handler is empty, so a finished seek changes no
 * state.
 */
package com.quatetix.note.activity.record;

import android.media.MediaPlayer;

class PlayActivity2SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener{
	final PlayActivity2 activity;

	PlayActivity2SeekCompleteListener(PlayActivity2 activity){
		this.activity = activity;
	}

	@Override
	public void onSeekComplete(MediaPlayer mp) {

	}

}
