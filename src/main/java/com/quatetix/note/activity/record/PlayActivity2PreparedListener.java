/*
 * Runs once MediaPlayer has prepared the PlayActivity2 source. It sizes and enables the seek bar,
 * shows the duration as text, starts playback and then tells the activity.
 */
package com.quatetix.note.activity.record;

import android.media.MediaPlayer;
import android.util.Log;

import com.quatetix.note.util.DateUtil;

class PlayActivity2PreparedListener implements MediaPlayer.OnPreparedListener{
	final PlayActivity2 activity;

	PlayActivity2PreparedListener(PlayActivity2 activity){
		this.activity = activity;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		Log.d(PlayActivity2.class.getSimpleName(), "Kai, onPrepared, thread: " + Thread.currentThread().getName() + ": " + Thread.currentThread().getId());
		// Seek bar positions become milliseconds, the same unit that seekTo receives from the seek
		// bar listener.
		activity.seekBar.setMax(activity.mediaPlayer.getDuration());
		activity.seekBar.setEnabled(true);

		activity.durationText.setText(DateUtil.formatDuration(activity.mediaPlayer.getDuration()));
		activity.mediaPlayer.start();
		activity.onPlayStarted();
	}

}
