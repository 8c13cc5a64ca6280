package com.quatetix.note.util;

import android.widget.Toast;

import com.quatetix.note.NoteApp;

/**
 * Short toasts over the application context.
 */
public final class ToastUtils {

	private ToastUtils() {
	}

	public static void show(int resId) {
		// Must be called on a thread with a Looper, such as the UI thread.
		Toast.makeText(NoteApp.appContext, resId, Toast.LENGTH_SHORT).show();
	}

	public static void show(String text) {
		Toast.makeText(NoteApp.appContext, text, Toast.LENGTH_SHORT).show();
	}
}
