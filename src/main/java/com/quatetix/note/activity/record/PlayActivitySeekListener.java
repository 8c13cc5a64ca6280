/*
 * Seek completion callback for PlayActivity whose handler is empty, so a finished seek changes no
 * state.
 */
package com.quatetix.note.activity.record;

import android.media.MediaPlayer;

class PlayActivitySeekListener implements MediaPlayer.OnSeekCompleteListener{
	final PlayActivity activity;

	PlayActivitySeekListener(PlayActivity activity){
		this.activity = activity;
	}

	@Override
	public void onSeekComplete(MediaPlayer mp) {

	}

}
