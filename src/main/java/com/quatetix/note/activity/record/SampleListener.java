/*
 * Receives each batch of points that WaveFormProcessor has just downsampled, before old points are
 * trimmed.
 */
package com.quatetix.note.activity.record;

public interface SampleListener {
	public void onSamples(short[] samples);
}
