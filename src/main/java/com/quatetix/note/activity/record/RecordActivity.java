package com.quatetix.note.activity.record;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cc.skdogier.qaoisdfg.R;

import com.quatetix.note.util.AppPaths;

import java.io.File;
import java.util.Timer;

/**
 * The older recorder: records at once and counts the elapsed seconds; an answered call pauses
 * it. Stop returns "url" (the file) and "duration" (ms).
 */
public class RecordActivity extends Activity implements View.OnClickListener {
	static final String TAG = "RecordActivity";

	Timer timer;
	/**
	 * This is changed only by code outside this class.
	 */
	int elapsedSeconds;
	Handler handler;
	TextView timeText;
	private Button pauseButton;
	private RecordHelper recordHelper;
	private PhoneStateListener callListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.record_activity);
		timeText = (TextView) findViewById(R.id.record_time);
		pauseButton = (Button) findViewById(R.id.record_pause);
		pauseButton.setOnClickListener(this);
		findViewById(R.id.record_stop).setOnClickListener(this);
		handler = new ElapsedTimeHandler(this);

		// The file is named by the current time in ms. With no processor, there is no waveform.
		recordHelper = new RecordHelper(new File(AppPaths.soundDir, System.currentTimeMillis() + ".wav"), null);
		callListener = new RecordActivityCallListener(this);
		((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(callListener,
				PhoneStateListener.LISTEN_CALL_STATE);
		recordHelper.start();
		startTimer();
	}

	private void startTimer() {
		timer = new Timer();
		// The first tick comes one second after start, then one each second. A resume starts a
		// fresh timer, so the part of a second before a pause is not counted.
		timer.schedule(new RecordTimerTask(this), 1000, 1000);
	}

	private void stopTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.record_pause:
			if (recordHelper.isPaused()) {
				recordHelper.resume();
				startTimer();
				pauseButton.setText(R.string.record_pause);
			} else {
				pauseRecording();
			}
			break;
		case R.id.record_stop:
			// The timer is stopped first, so no tick comes after the file is finished.
			stopTimer();
			// Null marks write no cue chunk.
			long duration = recordHelper.stop(null);
			Intent data = new Intent();
			data.putExtra("url", recordHelper.file.getAbsolutePath());
			data.putExtra("duration", duration);
			setResult(RESULT_OK, data);
			finish();
			break;
		}
	}

	void pauseRecording() {
		recordHelper.pause();
		stopTimer();
		pauseButton.setText(R.string.record_resume);
	}

	@Override
	protected void onDestroy() {
		((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(callListener,
				PhoneStateListener.LISTEN_NONE);
		stopTimer();
		// Left without Stop: the recording is dropped.
		if (recordHelper.isRecording()) {
			recordHelper.stop(null);
			recordHelper.file.delete();
		}
		super.onDestroy();
	}
}
