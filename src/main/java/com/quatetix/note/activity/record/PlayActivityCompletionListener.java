/*
 * MediaPlayer completion callback that only hands the end of playback to the owning PlayActivity
 * through onPlayCompleted.
 */
package com.quatetix.note.activity.record;

import android.media.MediaPlayer;

class PlayActivityCompletionListener implements MediaPlayer.OnCompletionListener{
	final PlayActivity activity;

	PlayActivityCompletionListener(PlayActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		activity.onPlayCompleted();
	}

}
