package com.quatetix.note.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;

import org.apache.commons.io.IOUtils;

public class FileUtil {

	/**
	 * Allows word characters and the listed punctuation only.
	 */
	private static final Pattern pathPattern = Pattern
			.compile("[\\w%+,./=_-]+");
	
	/**
     * Opens a {@link FileInputStream} for the specified file, providing better
     * error messages than simply calling <code>new FileInputStream(file)</code>.
     * <p>
     * At the end of the method either the stream will be successfully opened,
     * or an exception will have been thrown.
     * <p>
     * An exception is thrown if the file does not exist.
     * An exception is thrown if the file object exists but is a directory.
     * An exception is thrown if the file exists but cannot be read.
     * 
     * @param file  the file to open for input, must not be {@code null}
     * @return a new {@link FileInputStream} for the specified file
     * @throws FileNotFoundException if the file does not exist
     * @throws IOException if the file object is a directory
     * @throws IOException if the file cannot be read
     */
    public static FileInputStream openInputStream(File file) throws IOException {
        if (file.exists()) {
            if (file.isDirectory()) {
                throw new IOException("File '" + file + "' exists but is a directory");
            }
            if (file.canRead() == false) {
                throw new IOException("File '" + file + "' cannot be read");
            }
        } else {
            throw new FileNotFoundException("File '" + file + "' does not exist");
        }
        return new FileInputStream(file);
    }

	/**
	 * Save a file to new location.
	 * 
	 * @param src
	 *            file to save
	 * @param dst
	 *            location to save to
	 * @return true if success
	 */
	public static boolean copyFile(File src, File dst) {
	    boolean copiedSuccessfully = false;
		try {
			InputStream in = new FileInputStream(src);
			try {
				copiedSuccessfully = writeStreamToFile(in, dst);
			} finally {
				in.close();
			}
		} catch (IOException ioe) {
			copiedSuccessfully = false;
		}
		return copiedSuccessfully;
	}

	/**
	 * Save a stream to a file
	 * 
	 * @param is
	 *            stream to save
	 * @param file
	 *            location
	 * @return true if success
	 */
	public static boolean writeStreamToFile(InputStream is, File file) {
		boolean copiedSuccessfully = false;
		// An existing file is deleted first so the new write replaces it rather than leaving stale
		// contents.
		try {
			if (file.exists())
				file.delete();
			FileOutputStream fos = new FileOutputStream(file);
			try {
				byte[] buf = new byte[4096];
				int len;
				// read returns -1 at end of stream, and a 0-length read just writes nothing.
				while ((len = is.read(buf)) >= 0) {
					fos.write(buf, 0, len);
				}
			} finally {
				fos.flush();
				try {
					// sync forces the data to storage before close. A sync failure is ignored and
					// still counts as success.
					fos.getFD().sync();
				} catch (IOException e) {
				}
				fos.close();
			}
			// Reached only if the write and close did not throw. Any IOException returns false and
			// may leave a partial file.
			copiedSuccessfully = true;
		} catch (IOException ioe) {
		}
		return copiedSuccessfully;
	}
	
	public static byte[] readFileBytes(File file) throws IOException {
		FileInputStream inputStream = null;
		try {
			inputStream = openInputStream(file);
			// The file's length is passed as the expected size of the buffer.
			return IOUtils.toByteArray(inputStream, file.length());
		} finally {
			IOUtils.closeQuietly(inputStream);
		}
	}
	
}
