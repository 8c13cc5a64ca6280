/*
 * Holds one frame's waveform points, scroll offset, eight time labels with a changed flag, and the
 * visible marks.
 */
package com.quatetix.note.activity.record;

import com.quatetix.note.bean.MarkInfo;

import java.util.ArrayList;

public class WaveFrame {
	public short[] samples;
	public float offset;
	public int index;
	public String[] timeStrings = new String[8];
	public ArrayList<MarkInfo> marks = new ArrayList<MarkInfo>();
	public boolean changed;
}
