package com.quatetix.note.activity.record;

import android.os.Handler;

import com.quatetix.note.util.DateUtil;

/**
 * Draws the recorder's waveform and time once a frame while recording: each frame is built for
 * the time recorded so far and carries the latest points that fit left of the centre.
 */
public class FrameAnimationUtil {
	/**
	 * A frame every 40 ms, about 25 a second.
	 */
	private static final int FRAME_INTERVAL = 40;

	private final RecordActivity2 activity;
	private final Handler handler = new Handler();
	private final FrameTask frameTask = new FrameTask(this);
	private boolean running;

	FrameAnimationUtil(RecordActivity2 activity) {
		this.activity = activity;
	}

	void start() {
		running = true;
		handler.post(frameTask);
	}

	void stop() {
		running = false;
		handler.removeCallbacks(frameTask);
	}

	void nextFrame() {
		long time = activity.recordHelper.getDuration();
		WaveFrame frame = activity.waveProcessor.buildFrame(time);
		short[] peaks = activity.recordHelper.getPeaks();
		// Bars that fit in half the width, plus one. A width of 600 with barWidth 6 gives
		// 600/2/6+1 = 51, capped at peaks.length.
		int visible = Math.min(peaks.length, activity.waveView.getWidth() / 2 / activity.waveView.barWidth + 1);
		frame.samples = new short[visible];
		// Copies the newest peaks, the tail of the array.
		System.arraycopy(peaks, peaks.length - visible, frame.samples, 0, visible);
		activity.waveView.showFrame(frame);
		activity.timeText.setText(DateUtil.formatDuration(time));
		// Posts again only while running, so after stop() the loop ends even if a frame is already
		// running.
		if (running) {
			handler.postDelayed(frameTask, FRAME_INTERVAL);
		}
	}
}
