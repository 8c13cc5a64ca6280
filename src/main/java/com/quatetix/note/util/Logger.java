package com.quatetix.note.util;

import android.util.Log;

/**
 * The app's log: one place for every tag, over android.util.Log.
 */
public final class Logger {

	private Logger() {
	}

	/**
	 * log writes at verbose level; debug and d both write at debug level.
	 */
	public static void log(String tag, String msg) {
		Log.v(tag, msg);
	}

	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void debug(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void e(String tag, String msg, Throwable tr) {
		Log.e(tag, msg, tr);
	}
}
