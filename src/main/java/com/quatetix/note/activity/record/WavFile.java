package com.quatetix.note.activity.record;

import com.quatetix.note.bean.MarkInfo;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/**
 * A recording as a WAV file in the AudioConstants format; its marks are kept as the file's cue
 * points, which players skip.
 */
final class WavFile {
	/**
	 * 12 bytes of RIFF header, a 24-byte fmt chunk and the 8-byte data chunk header.
	 */
	static final int HEADER_SIZE = 44;

	short[] samples = new short[0];
	ArrayList<MarkInfo> marks = new ArrayList<MarkInfo>();

	/**
	 * Appends the marks after dataBytes of samples and writes the header in front of them.
	 */
	static void finish(RandomAccessFile out, int dataBytes, ArrayList<MarkInfo> marks) throws IOException {
		int count = marks == null ? 0 : marks.size();
		// An 8-byte chunk header, a 4-byte count and 24 bytes per point; e.g. 2 marks give 60.
		int cueSize = count == 0 ? 0 : 12 + 24 * count;
		int bytesPerSample = AudioConstants.bytesPerSample(AudioConstants.BITS_PER_SAMPLE);
		ByteBuffer buf = ByteBuffer.allocate(HEADER_SIZE + cueSize).order(ByteOrder.LITTLE_ENDIAN);
		// The RIFF size is the file length less 8.
		buf.put("RIFF".getBytes()).putInt(36 + dataBytes + cueSize).put("WAVE".getBytes());
		buf.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1);
		buf.putInt(AudioConstants.SAMPLE_RATE).putInt(AudioConstants.SAMPLE_RATE * bytesPerSample);
		buf.putShort((short) bytesPerSample).putShort((short) AudioConstants.BITS_PER_SAMPLE);
		buf.put("data".getBytes()).putInt(dataBytes);
		if (count > 0) {
			buf.put("cue ".getBytes()).putInt(cueSize - 8).putInt(count);
			for (int i = 0; i < count; i++) {
				// The offset is in samples, e.g. 1500 ms at 16000 Hz gives 24000.
				int offset = (int) (marks.get(i).getTimestamp() * AudioConstants.SAMPLE_RATE / 1000);
				// Each point is: id, position, chunk id, chunk start, block start, sample offset.
				buf.putInt(i + 1).putInt(offset).put("data".getBytes()).putInt(0).putInt(0).putInt(offset);
			}
		}
		out.seek(0);
		out.write(buf.array(), 0, HEADER_SIZE);
		out.seek(HEADER_SIZE + dataBytes);
		out.write(buf.array(), HEADER_SIZE, cueSize);
		// This cuts off anything left after the new end.
		out.setLength(HEADER_SIZE + dataBytes + cueSize);
	}

	static WavFile read(File file) throws IOException {
		byte[] bytes = new byte[(int) file.length()];
		DataInputStream in = new DataInputStream(new FileInputStream(file));
		try {
			in.readFully(bytes);
		} finally {
			in.close();
		}
		WavFile wav = new WavFile();
		ByteBuffer buf = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
		// Reading skips "RIFF", the size and "WAVE".
		int pos = 12;
		while (pos + 8 <= bytes.length) {
			String id = new String(bytes, pos, 4);
			// The size is clamped to what is left, so a truncated chunk is read as far as it goes.
			int size = Math.min(buf.getInt(pos + 4), bytes.length - pos - 8);
			int start = pos + 8;
			if ("data".equals(id)) {
				// An odd last byte of the data is ignored.
				wav.samples = new short[size / 2];
				buf.position(start);
				buf.asShortBuffer().get(wav.samples);
			} else if ("cue ".equals(id)) {
				int count = buf.getInt(start);
				for (int i = 0; i < count && start + 28 + 24 * i <= bytes.length; i++) {
					// This reads the sample offset, the last field of the point, as unsigned.
					long offset = buf.getInt(start + 24 + 24 * i) & 0xffffffffL;
					wav.marks.add(new MarkInfo(offset * 1000 / AudioConstants.SAMPLE_RATE));
				}
			}
			// Chunks are padded to an even size.
			pos = start + size + (size & 1);
		}
		return wav;
	}
}
