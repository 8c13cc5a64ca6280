/*
 * Builds the display frames for a recording being played back: each frame gets a slice of the
 * stored sample array, eight second labels and the marks that fall near the visible time window.
 * setSamples supplies the whole sample array once. buildFrame then reads that array for each
 * timestamp, together with the shared marks list, scrollOffset and the dimensions that
 * initDimensions derives from the screen width. Samples are indexed at 50 per second of timestamp,
 * one per 20 ms.
 */
package com.quatetix.note.activity.record;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import cc.skdogier.qaoisdfg.R;

import com.quatetix.note.bean.MarkInfo;
import com.quatetix.note.util.TimeFormatter;

import java.util.ArrayList;

/**
 * 警告：该类为专用于在播放模式下用于显示已录制好的音频内容的类
 */
public class PlaybackWaveform extends WaveFormProcessor {
	/**
	 * 用于存放所有要显示的采样值
	 */
	private short[] samples;
	
	/**
	 * 根据时间戳填充采样值数组
	 * @param timestamp 时间戳
	 * @param waveFrame 参数波形对象
	 */
	private void fillSamples(long timestamp, WaveFrame waveFrame){
		if (samples == null || samples.length <= 0)
			return;

		long viewTs = 0;
		int displaySamples = 0;
		// Until the timestamp passes one window, the view starts at index 0; with timeWindow 3600
		// and timestamp 1000 that gives 4600*50/1000 = 230 samples.
		if (timestamp <= timeWindow) {
			displaySamples = (int) ((timestamp + timeWindow) * 50 / 1000);
		} else {
			displaySamples = timeWindow / 10;//总时间窗口的采样帧数
			// After that the view starts one window back: timestamp 5000 gives viewTs 1400 and
			// offsetIdx 70.
			viewTs = timestamp - timeWindow;
		}

		waveFrame.samples = new short[displaySamples];
		int offsetIdx = (int)(viewTs * 50 / 1000);
		for (int i = 0; i < displaySamples; i++) {
			int idx = offsetIdx + i;
			// Positions past the end of the recording are padded with 0.
			if (idx >= samples.length)
				waveFrame.samples[i] = 0;
			else
				waveFrame.samples[i] = samples[idx];
		}
	}

	/**
	 * 创建波形帧对象
	 * @param timestamp 时间戳
	 * @return 波形帧对象
	 */
	@Override
	public WaveFrame buildFrame(long timestamp){
		WaveFrame waveFrame = new WaveFrame();
		updateOffset(timestamp, waveFrame);
		fillTimeStrings(timestamp, waveFrame);
		// The lock on marks is held for the whole scan, so code that also locks it cannot change
		// the list meanwhile.
		synchronized (marks) {
			collectMarks(timestamp, waveFrame.marks);
		}
		fillSamples(timestamp, waveFrame);

		return waveFrame;
	}

	/**
	 * 填充波形对象
	 * @param timestamp 时间戳
	 * @param waveFrame 波形对象
	 */
	@Override
	protected void fillTimeStrings(long timestamp, WaveFrame waveFrame) {
		// Labels are written only once timestamp reaches timeWindow plus one second; before that,
		// timeStrings and changed keep their initial values. Eight labels one second apart start
		// two seconds before timestamp while scrollOffset exceeds timeStringWidth, and three
		// seconds before otherwise; for timestamp 10000 that is 8000..15000 or 7000..14000.
		if(timestamp >= 1000 + timeWindow) {
			waveFrame.changed = true;
			//滚动开始，还处于移动到一半状态时
			if(scrollOffset > timeStringWidth) {
				for (int i = 0; i < 8; i++) {
					waveFrame.timeStrings[i] = TimeFormatter.formatTime(timestamp + (i - 2) * 1000, 0);
				}
			} else {//滚动到一半时
				for (int i = 0; i < 8; i++) {
					waveFrame.timeStrings[i] = TimeFormatter.formatTime(timestamp + (i - 3) * 1000, 0);
				}
			}
		}
	}
	//end of fillTimeStrings

	/**
	 * 收集音标数据
	 * @param timestamp 时间戳
	 * @param outputMarks 输出的音标数据
	 */
	@Override
	protected void collectMarks(long timestamp, ArrayList<MarkInfo> outputMarks){
		if (marks == null || marks.size() <= 0)
			return;
		if (outputMarks == null)
			return;
		outputMarks.clear();
		int numOfMarks = marks.size();
		
		// The window spans one timeWindow on each side of timestamp, clipped at 0; timeWindow 3600
		// and timestamp 5000 give 1400..8600 with timeWidth 7200.
		long to = timestamp + timeWindow;
		long from = 0L;
		if (timestamp > timeWindow)
			from = timestamp - timeWindow;
		long timeWidth = to - from;
		
		if (numOfMarks > 0) {
			long firstMarkTs = marks.get(0).getTimestamp();
			long lastMarkTs = marks.get(numOfMarks - 1).getTimestamp();
			// marks is treated as sorted by timestamp: the first and last entries decide whether
			// any mark can overlap the window, and marks up to 300 ms before from still count.
			if (firstMarkTs <= to && (lastMarkTs >= from || from - lastMarkTs < 300)) {
				int iStart = 0;
				long markTs = 0;
				for (int i = 0; i < numOfMarks; i++) {
					markTs = marks.get(i).getTimestamp();
					if (markTs >= from) {
						iStart = i;
						break;
					}
					if (markTs < from && from - markTs < 300) {
						iStart = i;
						break;
					}
				}

				int iEnd = numOfMarks;
				for (int i = iStart; i < numOfMarks; i++) {
					markTs = marks.get(i).getTimestamp();
					// iEnd is exclusive: a mark exactly at to is kept, while the first mark after
					// to ends the range.
					if (markTs == to) {
						iEnd = i + 1;
						break;
					}
					if (markTs > to) {
						iEnd = i;
						break;
					}
				}
				
				if (iStart < 0 || iStart >= numOfMarks || iEnd <= iStart || iEnd > numOfMarks)
					return;

				MarkInfo mark;
				for (int i = iStart; i < iEnd; i++) {
					mark = marks.get(i);
					markTs = mark.getTimestamp();
					float xPos = 0.0f;
					// Once the window has scrolled, marks map linearly across originX: with from
					// 1400 and width 7200, a mark at 5000 lands at originX/2. While from is 0,
					// marks map into the span from scrollOffset to originX instead.
					if (from != 0) {
						xPos = (markTs - from) * 1.0f / timeWidth * originX;
					} else {
						xPos = markTs * 1.0f / timeWidth * (originX - scrollOffset) + scrollOffset;
					}
						
					mark.setOffsetX(xPos);
					outputMarks.add(mark);
				}
			}
		}
	}
	//end of collectMarks

	@Override
	protected void initDimensions(Resources res) {
		/**
		 * originX: 绘制区域宽度
		 * centerX: 绘制区域中心X坐标
		 * timeWindow: 总时间窗口
		 * maxSamples: 最大采样数
		 */
		originX = res.getDimension(R.dimen.wave_form_view_width);
		DisplayMetrics dm = res.getDisplayMetrics();//获得设备显示数据
		// The dimension resource is kept only when the screen is exactly 360 dp wide, for example
		// 1080 px at density 3; otherwise the raw pixel width is used.
		if (dm.widthPixels / dm.density != 360.0f)//设备宽度与原标准宽度(360.0f)匹配，有误差时才重新获取设备宽度
		{
			originX = dm.widthPixels;
		}

		centerX = originX / 2.0f;//宽度除以2
		timeWindow = (int)(originX / waveFormSize) * 10; //总时间窗口(用毫秒描述)

		maxSamples = (int)originX / 1;//最大采样数

		timeStringWidth = res.getDimension(R.dimen.time_string_need_updated_width_play);
	}
	//end of initDimensions

	/**
	 * 设置采样数据，播放时调用
	 * @param data 采样数据
	 */
	public void setSamples(short[] data) {
		samples = data;
	}

	/**
	 * 追加新采样数据到总队列中，录音时调用
	 */
	@Override
	public short[] appendSamples(short[] data){
		// The shared sampleBuffer is cleared and refilled from data, so the result holds only this
		// call's samples; null data leaves the buffer unchanged and returns its current contents.
		ArrayList<Short> arr = sampleBuffer;
		if (data != null){
			arr.clear();
			for (int i = 0; i < data.length; i++)
				arr.add(data[i]);
		}
		return toShortArray(arr);
	}
}
