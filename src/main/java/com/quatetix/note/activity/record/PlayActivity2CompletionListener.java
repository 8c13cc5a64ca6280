/*
 * MediaPlayer completion callback that only hands the end of playback to the owning PlayActivity2
 * through onPlayCompleted.
 */
package com.quatetix.note.activity.record;

import android.media.MediaPlayer;

class PlayActivity2CompletionListener implements MediaPlayer.OnCompletionListener{
	final PlayActivity2 activity;

	PlayActivity2CompletionListener(PlayActivity2 activity){
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		activity.onPlayCompleted();
	}

}
