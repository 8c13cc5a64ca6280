package com.quatetix.note;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.analytics.agent.StatsReporter;
import com.quatetix.note.alarm.NoteAlarmReceiver;
import com.quatetix.note.util.PreferenceUtil;

/**
 * The launcher, also opened by the reminder and update notifications: it lays down the first-run
 * notes and labels, then hands over to the note list.
 */
public class NoteStartActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The first-run notes and labels are laid down before the note list opens, so the list
		// finds them there.
		NoteAlarmReceiver.initDefaults(this);
		PreferenceUtil.putInt("start_times", PreferenceUtil.getInt("start_times") + 1);
		StatsReporter.onEvent(this, "start_times");
		startActivity(new Intent(this, NoteMainActivity.class));
		// Finishing keeps this launcher off the back stack, so Back from the note list leaves the
		// app.
		finish();
	}
}
