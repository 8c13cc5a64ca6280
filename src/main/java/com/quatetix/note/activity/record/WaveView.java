package com.quatetix.note.activity.record;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cc.skdogier.qaoisdfg.R;

import com.quatetix.note.bean.MarkInfo;

/**
 * Draws a WaveFrame: its points as bars around the middle line, the marks as lines, the time
 * labels along the top and the current position at the centre. The recorder hands it frames;
 * the player gives it a PlaybackWaveform and a position, and its points then fill the width from the
 * start of the recording (or the left edge) to the right edge.
 */
public class WaveView extends View {
	private static final int WAVE_COLOR = 0xff3d7ab8;
	private static final int MARK_COLOR = 0xffe0533d;
	private static final int TEXT_COLOR = 0xff8a8a8a;

	final int barWidth;
	private final float secondWidth;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final String[] timeStrings = new String[8];
	private PlaybackWaveform waveform;
	private boolean showMarks = true;
	private WaveFrame frame;
	private int position;

	public WaveView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A bar is at least 1 px wide.
		barWidth = Math.max(1, getResources().getDimensionPixelSize(R.dimen.wave_form_size));
		// This is the distance between two labels one second apart.
		secondWidth = 100 * getResources().getDimension(R.dimen.time_line_offset_scale);
		paint.setTextSize(getResources().getDimension(R.dimen.wave_form_text_size));
	}

	void setWaveform(PlaybackWaveform waveform, boolean showMarks) {
		this.waveform = waveform;
		this.showMarks = showMarks;
	}

	/**
	 * Shows the recording at ms.
	 */
	public void updateProgress(int ms) {
		position = ms;
		// setWaveform must have been called first; waveform is dereferenced here.
		showFrame(waveform.buildFrame(ms));
	}

	public void refresh() {
		updateProgress(position);
	}

	void showFrame(WaveFrame frame) {
		this.frame = frame;
		if (frame.changed) {
			System.arraycopy(frame.timeStrings, 0, timeStrings, 0, timeStrings.length);
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (frame == null) {
			return;
		}
		int width = getWidth();
		float middle = getHeight() / 2f;
		float center = width / 2f;
		paint.setColor(TEXT_COLOR);
		for (int i = 0; i < timeStrings.length; i++) {
			if (timeStrings[i] != null) {
				canvas.drawText(timeStrings[i], frame.offset + i * secondWidth, paint.getTextSize(), paint);
			}
		}
		paint.setColor(WAVE_COLOR);
		canvas.drawLine(0, middle, width, middle, paint);
		if (frame.samples != null && frame.samples.length > 0) {
			int count = frame.samples.length;
			// The player stretches the points from the left edge (or the start) to the right edge;
			// the recorder places fixed bars ending at the centre.
			float left = waveform != null ? Math.max(frame.offset, 0) : center - count * barWidth;
			float step = waveform != null ? (width - left) / count : barWidth;
			for (int i = 0; i < count; i++) {
				// An amplitude of 32768 reaches the top or bottom.
				float h = Math.abs(frame.samples[i]) * middle / 32768f;
				// Each bar leaves a 1 px gap but is never narrower than 1 px.
				canvas.drawRect(left + i * step, middle - h, left + i * step + Math.max(1, step - 1), middle + h, paint);
			}
		}
		paint.setColor(MARK_COLOR);
		canvas.drawLine(center, 0, center, getHeight(), paint);
		if (showMarks) {
			for (MarkInfo mark : frame.marks) {
				canvas.drawLine(mark.getOffsetX(), 0, mark.getOffsetX(), getHeight(), paint);
			}
		}
	}
}
