package com.analytics.agent;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics agent the app was built with, which is not available: it keeps the
 * events it is told, in order, and sends nothing. Each entry is "resume:", "pause:" or "event:"
 * followed by the screen's class name or the event id.
 */
public final class StatsReporter {

	private static final List<String> events = new ArrayList<String>();

	private StatsReporter() {
	}

	public static synchronized void onResume(Context context) {
		events.add("resume:" + context.getClass().getName());
	}

	public static synchronized void onPause(Context context) {
		events.add("pause:" + context.getClass().getName());
	}

	public static synchronized void onEvent(Context context, String eventId) {
		events.add("event:" + eventId);
	}

	/** The events kept so far, oldest first. */
	public static synchronized List<String> getEvents() {
		return new ArrayList<String>(events);
	}
}
