package com.quatetix.note;

import org.robolectric.util.ReflectionHelpers;

import com.quatetix.note.alarm.AlarmScheduler;

/**
 * The application for every test: Robolectric makes a new one per test, while the alarm scheduler
 * singleton would keep the first test's context (and database) for the whole run.
 */
public class TestNoteApp extends NoteApp {

	@Override
	public void onCreate() {
		// This is cleared before super.onCreate, so any scheduler made during it gets this test's
		// application.
		ReflectionHelpers.setStaticField(AlarmScheduler.class, "instance", null);
		super.onCreate();
	}
}
