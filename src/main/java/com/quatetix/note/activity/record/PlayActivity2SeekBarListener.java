/*
 * Connects the PlayActivity2 seek bar to playback. While a player exists but is paused, moving the
 * bar updates the progress view; releasing the thumb seeks the player or keeps the position.
 */
package com.quatetix.note.activity.record;

import android.widget.SeekBar;

class PlayActivity2SeekBarListener implements SeekBar.OnSeekBarChangeListener{
	final PlayActivity2 activity;
	
	PlayActivity2SeekBarListener(PlayActivity2 activity){
		this.activity = activity;
	}
	
	@Override  
    public void onProgressChanged(SeekBar seekBar, int progress,  
            boolean fromUser) {
		if(!activity.markMode){
			if(activity.mediaPlayer != null && !activity.mediaPlayer.isPlaying()){
				activity.progressView.updateProgress(progress);
			}
		}else{
			if(activity.mediaPlayer != null && !activity.mediaPlayer.isPlaying())
				activity.progressView.updateProgress(progress);
		}
    }

	@Override  
    public void onStartTrackingTouch(SeekBar seekBar) {  
		// While this flag is set, the progress task sends no updates, so the timer does not move
		// the thumb during the drag.
		activity.setSeeking(true);
    }  

	@Override  
    public void onStopTrackingTouch(SeekBar seekBar) {  
		// With no player yet, the released position is stored in pendingSeekPosition instead.
		if(activity.mediaPlayer != null)
			activity.mediaPlayer.seekTo(seekBar.getProgress());
		else
			activity.pendingSeekPosition.set(seekBar.getProgress());
		
		activity.setSeeking(false);
    } 
}
