package com.quatetix.note.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and durations as text.
 */
public final class DateUtil {

	private DateUtil() {
	}

	private static String format(String pattern, long millis) {
		// A new formatter is made on each call, because SimpleDateFormat is not thread-safe. It
		// uses the default locale and time zone.
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
	}

	public static String formatDateTime(long millis) {
		return format("yyyy-MM-dd HH:mm:ss", millis);
	}

	/**
	 * The time a note was changed, as the lists show it.
	 */
	public static String formatTime(long millis) {
		return format("yyyy-MM-dd HH:mm", millis);
	}

	/**
	 * A length of time as minutes and seconds, e.g. 65000 ms gives "01:05".
	 */
	public static String formatDuration(long millis) {
		// The value is cut to whole seconds, and minutes do not roll into hours: 3661000 ms gives
		// "61:01".
		long seconds = millis / 1000;
		// Locale.US keeps the digits ASCII whatever the device language.
		return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
	}

	public static String getCurrentTime() {
		return formatDateTime(System.currentTimeMillis());
	}

	public static String getToday() {
		return format("yyyy-MM-dd", System.currentTimeMillis());
	}
}
