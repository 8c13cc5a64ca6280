/*
 * Turns raw audio into waveform points and per-frame drawing data. appendSamples reduces each
 * batch to smoothed peak points, reports them to the optional SampleListener and keeps a rolling
 * buffer of at most one point per pixel of view width. buildFrame takes a time in milliseconds,
 * sets the scroll offset, rewrites eight time labels only at threshold crossings, and collects the
 * marks near the visible window. Sizes come from app resources in the constructor. The marks list
 * is locked on itself; the sample buffer and the label flags are not locked.
 */
package com.quatetix.note.activity.record;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import cc.skdogier.qaoisdfg.R;

import com.quatetix.note.NoteApp;
import com.quatetix.note.bean.MarkInfo;
import com.quatetix.note.util.TimeFormatter;

import java.util.ArrayList;

public class WaveFormProcessor {
	/**
	 * Samples folded into one waveform point: the samples of a fiftieth of a second, so that there
	 * are 50 points a second, as PlaybackWaveform reads them.
	 */
	public int bucketSize = AudioConstants.SAMPLE_RATE / 50;

	/**
	 * Milliseconds covered by the view, at 10 ms per waveform cell. For example, a 720 px view
	 * with 6 px cells has 120 cells, giving 1200 ms.
	 */
	protected int timeWindow;
	protected float timeScale;
	/**
	 * Starting x of the scroll, set to the horizontal center of the view.
	 */
	protected float originX;
	protected float timeStringWidth;
	/**
	 * Current waveform offset, recomputed on each buildFrame and read by the label and mark steps.
	 */
	protected float scrollOffset;
	protected int maxSamples;

	/**
	 * These flags make fillTimeStrings rewrite the labels once when the offset rises above
	 * timeStringWidth and once when it falls back, not on every frame.
	 */
	private boolean expectingStart = true;
	private boolean wasPastThreshold;

	protected int waveFormSize;
	protected float halfWidth;
	protected float centerX;

	protected ArrayList<MarkInfo> marks = new ArrayList<MarkInfo>();
	/**
	 * Rolling window of points, oldest first, trimmed to maxSamples in appendSamples.
	 */
	protected ArrayList<Short> sampleBuffer = new ArrayList<Short>();
	
	/**
	 * May be null, in which case appended batches are not reported.
	 */
	private SampleListener sampleListener;
	
	
	/**
	 * Reads dimensions from the application's resources, so NoteApp.instance must already be set.
	 * waveFormSize must be loaded before initDimensions divides by it.
	 */
	public WaveFormProcessor() {
		Resources res = NoteApp.instance.getResources();
		timeScale = res.getDimension(R.dimen.time_line_offset_scale);
		timeStringWidth = res.getDimension(R.dimen.time_string_need_updated_width_main);
		waveFormSize = res.getDimensionPixelSize(R.dimen.wave_form_size);
		initDimensions(res);
	}

	public void setSampleListener(SampleListener l){
		sampleListener = l;
	}
	
	/**
	 * Appends without sorting, but collectMarks expects timestamps in ascending order.
	 */
	public void addMark(MarkInfo mark){
		synchronized (marks) {
			marks.add(mark);
		}
	}
	
	/**
	 * A null list is ignored and the current marks stay. Otherwise its contents replace the old
	 * ones.
	 */
	public void setMarks(ArrayList<MarkInfo> marks){
		if(marks != null){
			synchronized(this.marks){
				this.marks.clear();
				this.marks.addAll(marks);
			}
		}
	}
	
	/**
	 * Returns a shallow copy, so the list can be iterated while marks are added, but the MarkInfo
	 * objects are still shared.
	 */
	public ArrayList<MarkInfo> getMarks(){
		synchronized(marks){
			return (ArrayList<MarkInfo>) marks.clone();
		}
	}
	
	/**
	 * TODO 下采样和list与short[]的转换放到工作线程中做
	 */
	public short[] appendSamples(short[] samples){
		// The listener gets only the new batch, not the whole buffer.
		ArrayList<Short> sampleArrays = sampleBuffer;
		
		short[] samplesToProcess = compressSamples(samples);
		for(int i = 0; i < samplesToProcess.length; i++){
			sampleArrays.add(Short.valueOf(samplesToProcess[i]));
		}
		
		if(sampleListener != null){
			sampleListener.onSamples(samplesToProcess);
		}
		
		// Drops the oldest points from the front. For example, 700 buffered plus 40 new with
		// maxSamples 720 removes the first 20. The result is a fresh array copy.
		int redundant = sampleArrays.size() - maxSamples;
		for (int i = 0; i < redundant; i++) {
			sampleArrays.remove(0);
		}

		return toShortArray(sampleArrays);
	}

	/**
	 * The order matters: the label and mark steps both read the scrollOffset that updateOffset has
	 * just set.
	 */
	public WaveFrame buildFrame(long time) {
		WaveFrame frame = new WaveFrame();
		updateOffset(time, frame);
		fillTimeStrings(time, frame);
		synchronized (marks) {
			collectMarks(time, frame.marks);
		}
		return frame;
	}

	/**
	 * Before time reaches timeWindow, the waveform slides left from the center by timeScale pixels
	 * per 10 ms; time 500 with scale 2 gives originX - 100. After that, the offset only cycles
	 * through one second: time 2450 with timeWindow 1200 gives percent 250 and offset -50. Once
	 * the offset is negative, only time 0 resets it.
	 */
	protected void updateOffset(long time, WaveFrame frame) {
		if (time == 0) {
			scrollOffset = originX - time * 1.0f / 10f * timeScale;
		} else if (!(scrollOffset < 0) && time < timeWindow) {
			scrollOffset = originX - time * 1.0f / 10f * timeScale;
		} else {
			long percent = (time - timeWindow) % 1000;
			scrollOffset = -percent * 1.0f / 10f * timeScale;
		}
		frame.offset = scrollOffset;
	}
	
	/**
	 * Nothing changes until one second after timeWindow. On a rise above the threshold, eight
	 * labels start two seconds before time; on a fall, they start three seconds before. At time
	 * 5000 that gives 3000..10000 or 2000..9000.
	 */
	protected void fillTimeStrings(long time, WaveFrame frame){
		if (time < ((1000) + timeWindow))
			return;

		if (scrollOffset > timeStringWidth) {
			if (expectingStart) {
				frame.changed = true;
				for (int i = 0; i < 8; i++) {
					long t = time + (i - 2) * 1000;
					frame.timeStrings[i] = TimeFormatter.formatTime(t, 0);
				}
				expectingStart = false;
				wasPastThreshold = true;
			}
		} else if (wasPastThreshold) {
			frame.changed = true;
			for (int i = 0; i < 8; i++) {
				long t = time + (i - 3) * 1000;
				frame.timeStrings[i] = TimeFormatter.formatTime(t, 0);
			}
			expectingStart = true;
			wasPastThreshold = false;
		}
	}
	
	/**
	 * Keeps marks from the window ending at time, plus marks up to 300 ms older than its start,
	 * and sets each one's x. With time 3000 and timeWindow 1200, start is 1800. A mark at 1600 is
	 * kept and one at 1400 is skipped. A mark at 2400 gets (600/1200) * halfWidth, which is half
	 * of halfWidth.
	 */
	protected void collectMarks(long time, ArrayList<MarkInfo> collectInto) {

		if (marks == null || marks.size() <= 0) {
			return;
		}

		if (collectInto == null) {
			return;
		}
		
		// Cleared only after the empty and null checks, so with no marks a reused list keeps its
		// old contents.
		collectInto.clear();

		long start = 0;
		if (time > timeWindow) {
			start = time - timeWindow;
		}

		long duration = time - start;
		int count = marks.size();

		if (count > 0) {
			long first = marks.get(0).getTimestamp();
			long last = marks.get(count - 1).getTimestamp();
			// Early exits: every mark lies after time, or even the newest mark is 300 ms or more
			// before start.
			if (first > time) {
				return;
			}

			if (last < start && (start - last) >= 300) {
				return;
			}
		}

		int startIndex = 0;
		for (int i = 0; i < count; i++) {
			MarkInfo mark = marks.get(i);
			long markTime = mark.getTimestamp();
			if (markTime < start && (start - markTime) >= 300) {
				continue;
			}
			startIndex = i;
			break;
		}
		
		// The end index is exclusive. A mark exactly at time is included, and the first later mark
		// stops the scan.
		int endIndex = count;
		for(int i = startIndex; i < count; i++){
			MarkInfo mark = marks.get(i);
			long markTime = mark.getTimestamp();
			if (markTime == time) {
				endIndex = i + 1;
				break;
			}
			
			if(markTime > time){
				endIndex = i;
				break;
			}
		}

		if (startIndex < 0 || startIndex >= count){
			return;
		}
		
		if(startIndex >= endIndex){
			return;
		}

		if (endIndex > count || endIndex <= 0){
			return;
		}

		for (int i = startIndex; i < endIndex; i++) {
			MarkInfo mark = marks.get(i);
			long markTime = mark.getTimestamp();
			float offset = 0;
			// While start is 0, marks are spread from scrollOffset, for time 0, to halfWidth, for
			// the current time, so they follow the waveform sliding in from the center.
			if (start != 0) {
				offset = (markTime - start) * 1.0f / duration * halfWidth;
			} else {
				offset = markTime * 1.0f / duration * (halfWidth - scrollOffset)  + scrollOffset;
			}
			mark.setOffsetX(offset);
			collectInto.add(mark);
		}
	}

	/**
	 * The resource width is used only on a screen exactly 360 dp wide; otherwise the view spans
	 * the full screen width in pixels. For example, 1080 px at density 3 is 360 dp, but at 2.625
	 * it is about 411 dp, so 1080 is used.
	 */
	protected void initDimensions(Resources res) {
		float viewWidth = res.getDimension(R.dimen.wave_form_view_width);
		DisplayMetrics dm = res.getDisplayMetrics();
		
		float width = dm.widthPixels / dm.density;
		if (width != 360.0f) {
			viewWidth = dm.widthPixels;
		}
		halfWidth = viewWidth / 2;
		originX = halfWidth;
		int num = (int) (viewWidth / waveFormSize);
		timeWindow = num * 10;
		
		maxSamples = (int)viewWidth / 1;
	}

	/**
	 * A batch shorter than bucketSize yields an empty array, so those samples never reach the
	 * buffer.
	 */
	public short[] compressSamples(short[] samples){
		return downsample(samples, bucketSize);
	}

	/**
	 * Returns null for a null list, otherwise a new array of its values.
	 */
	protected static short[] toShortArray(ArrayList<Short> sampleArrays) {
		short[] shortValues = null;

		if (sampleArrays != null) {
			shortValues = new short[sampleArrays.size()];
			int length = sampleArrays.size();
			for (int i = 0; i < length; i++) {
				shortValues[i] = sampleArrays.get(i).shortValue();
			}
		}

		return shortValues;
	}
	
	/**
	 * Each full bucket becomes its largest absolute sample. A trailing partial bucket is dropped,
	 * so 1000 samples in buckets of 320 give 3 points. A sample of -32768 stays negative after abs
	 * and the short cast, so it never becomes the max.
	 */
	public static short[] downsample(short[] in, int bucketSize) {
		int srcLength = in.length;

		int target = 0;
		int newLength = srcLength / bucketSize;
		short[] out = new short[newLength];

		for (int i = 0; i < srcLength && target < out.length; i += bucketSize) {
			// Find the max of each bucket
			short max = 0;
			for (int j = i; j < i + bucketSize && (j < srcLength); j++) {
				short sample = (short) Math.abs(in[j]);
				if (sample > max) {
					max = sample;
				}
			}
			out[target++] = max;
		}

		int outLenght = out.length;
		// Smoothing is done in place and only with three or more points. Each point averages with
		// its neighbours, using the already-smoothed left value; [30,60,90] becomes [45,65,77].
		// Dividing each term before adding keeps the sum within a short.
		if(outLenght > 2) {
			out[0] = (short)(out[0] / 2 + out[1] / 2);
			for(int i = 1; i < outLenght -1; i++){
				out[i] = (short)(out[i-1] / 3 + out[i] / 3 + out[i+1] / 3);
			}
			out[outLenght-1] = (short)(out[outLenght-2] / 2 + out[outLenght-1] / 2);

		}

		return out;
	}
}
