package com.quatetix.note.activity.record;

/**
 * The recording format: mono 16-bit PCM at 8000 samples a second.
 */
public final class AudioConstants {
	public static final int SAMPLE_RATE = 8000;
	public static final int BITS_PER_SAMPLE = 16;

	private AudioConstants() {
	}

	/**
	 * Integer division: 16 bits gives 2 bytes, so one second is 16000 bytes.
	 */
	public static int bytesPerSample(int bits) {
		return bits / 8;
	}
}
