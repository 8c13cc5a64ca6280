package com.quatetix.note.activity.record;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import com.quatetix.note.bean.MarkInfo;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Records the microphone into a WAV file on a thread of its own; each buffer also goes to the
 * waveform processor, when there is one. A pause stops the microphone and keeps the file open.
 */
class RecordHelper implements Runnable {
	private static final String TAG = "RecordHelper";

	final File file;
	private final WaveFormProcessor processor;
	private AudioRecord audioRecord;
	private Thread thread;
	/**
	 * These flags and counters are written on one thread and read on the other, hence volatile.
	 */
	private volatile boolean recording;
	private volatile boolean paused;
	private volatile int dataBytes;
	private volatile short[] peaks = new short[0];

	RecordHelper(File file, WaveFormProcessor processor) {
		this.file = file;
		this.processor = processor;
	}

	void start() {
		int minSize = AudioRecord.getMinBufferSize(AudioConstants.SAMPLE_RATE,
				AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
		audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, AudioConstants.SAMPLE_RATE,
				AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
				Math.max(minSize, AudioConstants.SAMPLE_RATE / 5));
		audioRecord.startRecording();
		// The flag is set before the thread starts, or its loop would exit at once.
		recording = true;
		thread = new Thread(this, TAG);
		thread.start();
	}

	void pause() {
		if (recording && !paused) {
			// The flag is set before the microphone stops, so run() stops reading first.
			paused = true;
			audioRecord.stop();
		}
	}

	void resume() {
		if (recording && paused) {
			// The microphone restarts before the flag clears, so run() never reads from a stopped
			// recorder.
			audioRecord.startRecording();
			paused = false;
		}
	}

	boolean isPaused() {
		return paused;
	}

	boolean isRecording() {
		return recording;
	}

	/**
	 * Milliseconds recorded so far, pauses left out.
	 */
	long getDuration() {
		// E.g. 32000 bytes at 2 bytes per sample and 16000 Hz give 1000 ms.
		return dataBytes * 1000L / AudioConstants.bytesPerSample(AudioConstants.BITS_PER_SAMPLE)
				/ AudioConstants.SAMPLE_RATE;
	}

	/**
	 * The waveform points of the latest window, as the processor last gave them.
	 */
	short[] getPeaks() {
		return peaks;
	}

	/**
	 * Ends the recording and completes the file with its marks; returns its length in milliseconds.
	 */
	long stop(ArrayList<MarkInfo> marks) {
		recording = false;
		try {
			// The join ensures dataBytes is final and run() has closed its file before the header
			// is written.
			thread.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		audioRecord.release();
		try {
			RandomAccessFile out = new RandomAccessFile(file, "rw");
			try {
				WavFile.finish(out, dataBytes, marks);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			Log.e(TAG, "finish " + file, e);
		}
		return getDuration();
	}

	@Override
	public void run() {
		// Each read takes up to 100 ms of samples.
		short[] buffer = new short[AudioConstants.SAMPLE_RATE / 10];
		ByteBuffer bytes = ByteBuffer.allocate(buffer.length * 2).order(ByteOrder.LITTLE_ENDIAN);
		try {
			file.getParentFile().mkdirs();
			RandomAccessFile out = new RandomAccessFile(file, "rw");
			try {
				// Old content is cut, and the header's bytes are skipped; stop() writes the header
				// there at the end.
				out.setLength(0);
				out.seek(WavFile.HEADER_SIZE);
				while (recording) {
					// While paused, the thread sleeps instead of reading. A read that returns zero
					// or a negative error code also just waits.
					int n = paused ? 0 : audioRecord.read(buffer, 0, buffer.length);
					if (n <= 0) {
						Thread.sleep(10);
						continue;
					}
					bytes.clear();
					// WAV samples are little-endian.
					bytes.asShortBuffer().put(buffer, 0, n);
					out.write(bytes.array(), 0, n * 2);
					if (processor != null) {
						// The processor gets its own copy, since buffer is reused by the next
						// read.
						peaks = processor.appendSamples(Arrays.copyOf(buffer, n));
					}
					// This is counted only after the write, so getDuration never counts unwritten
					// data.
					dataBytes += n * 2;
				}
			} finally {
				out.close();
			}
		} catch (IOException e) {
			Log.e(TAG, "record " + file, e);
		} catch (InterruptedException e) {
			Log.d(TAG, "interrupted");
		}
	}
}
