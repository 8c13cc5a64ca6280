/*
 * Connects the PlayActivity seek bar to playback. While a player exists and is paused, moving the
 * bar updates the current time text, and releasing it seeks the player.
 */
package com.quatetix.note.activity.record;

import android.widget.SeekBar;

import com.quatetix.note.util.DateUtil;

class PlayActivitySeekBarListener implements SeekBar.OnSeekBarChangeListener{
	final PlayActivity activity;
	
	PlayActivitySeekBarListener(PlayActivity activity){
		this.activity = activity;
	}
	
	@Override  
    public void onProgressChanged(SeekBar seekBar, int progress,  
            boolean fromUser) {

		if(activity.mediaPlayer != null && !activity.mediaPlayer.isPlaying())
			activity.currentTimeText.setText(DateUtil.formatDuration(progress));

    }

	@Override  
    public void onStartTrackingTouch(SeekBar seekBar) {  
		// Progress ticks are skipped during the drag.
		activity.isSeeking = true;
    }  

	@Override  
    public void onStopTrackingTouch(SeekBar seekBar) {  
		// With no player, the released position is dropped.
		if(activity.mediaPlayer != null)
			activity.mediaPlayer.seekTo(seekBar.getProgress());

		activity.isSeeking = false;
    } 
}
