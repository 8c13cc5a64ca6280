package com.quatetix.note.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.quatetix.note.NoteApp;

/**
 * The app's settings and counters, in the preference file "note_share_pref".
 */
public final class PreferenceUtil {

	private PreferenceUtil() {
	}

	private static SharedPreferences prefs() {
		// The preferences are fetched on each call, and MODE_PRIVATE keeps the file to this app.
		return NoteApp.appContext.getSharedPreferences("note_share_pref", Context.MODE_PRIVATE);
	}

	public static int getInt(String key) {
		return getInt(key, 0);
	}

	public static int getInt(String key, int defValue) {
		return prefs().getInt(key, defValue);
	}

	public static void putInt(String key, int value) {
		// commit writes to disk before it returns, so it blocks the calling thread. Its false
		// result on failure is not read.
		prefs().edit().putInt(key, value).commit();
	}

	public static long getLong(String key, long defValue) {
		return prefs().getLong(key, defValue);
	}

	public static void putLong(String key, long value) {
		prefs().edit().putLong(key, value).commit();
	}
}
