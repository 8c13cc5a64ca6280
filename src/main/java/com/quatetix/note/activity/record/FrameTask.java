/*
 * Runnable that moves a FrameAnimationUtil on by one frame each time it runs and logs how many
 * milliseconds that step took.
 */
package com.quatetix.note.activity.record;

import android.util.Log;

class FrameTask implements Runnable{
	final FrameAnimationUtil animation;
	
	FrameTask(FrameAnimationUtil animation){
		this.animation = animation;
	}
	
	@Override
	public void run() {
		long startTime = System.currentTimeMillis();
		animation.nextFrame();
		Log.d(FrameAnimationUtil.class.getSimpleName(), "Kai, nextFrame use time: " + (System.currentTimeMillis() - startTime));
	}
}
