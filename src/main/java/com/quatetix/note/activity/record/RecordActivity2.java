package com.quatetix.note.activity.record;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cc.skdogier.qaoisdfg.R;

import com.quatetix.note.bean.MarkInfo;
import com.quatetix.note.handler.MessageCallback;
import com.quatetix.note.handler.WeakMessageHandler;
import com.quatetix.note.util.AppPaths;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The voice recorder: shows a loading view, then the content view, and records from then on with
 * a live waveform; marks may be added while recording, and an answered call pauses it. Stop
 * returns the recording: "url" (the file), "duration" (ms) and "marks".
 */
public class RecordActivity2 extends Activity implements View.OnClickListener, MessageCallback {
	private static final String TAG = "RecordActivity2";
	private static final int MSG_SHOW_CONTENT = 0;

	View loadingView;
	View contentView;
	RecordHelper recordHelper;
	/** Set when a call paused the recording; coming back then resumes it. */
	boolean pausedByCall;
	WaveFormProcessor waveProcessor;
	WaveView waveView;
	TextView timeText;
	private Button pauseButton;
	private FrameAnimationUtil frameAnimation;
	private PhoneStateListener callListener;
	private WeakMessageHandler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.record_activity2);
		loadingView = findViewById(R.id.record_loading);
		contentView = findViewById(R.id.record_content);
		waveView = (WaveView) findViewById(R.id.record_wave);
		timeText = (TextView) findViewById(R.id.record_time);
		pauseButton = (Button) findViewById(R.id.record_pause);
		pauseButton.setOnClickListener(this);
		findViewById(R.id.record_mark).setOnClickListener(this);
		findViewById(R.id.record_stop).setOnClickListener(this);

		waveProcessor = new WaveFormProcessor();
		// Locale.US keeps the digits of the name ASCII; names are to the second.
		String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
		recordHelper = new RecordHelper(new File(AppPaths.soundDir, name + ".wav"), waveProcessor);
		frameAnimation = new FrameAnimationUtil(this);
		callListener = new RecordActivity2CallListener(this);
		((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(callListener,
				PhoneStateListener.LISTEN_CALL_STATE);
		handler = new WeakMessageHandler(this);
		// The content view and recording start on a later turn of the message loop, not inside
		// onCreate.
		handler.sendEmptyMessage(MSG_SHOW_CONTENT);
	}

	@Override
	public void onMessage(Message message) {
		if (message.what == MSG_SHOW_CONTENT) {
			new ShowContentViewAction(this).apply();
			frameAnimation.start();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (pausedByCall) {
			// The flag is cleared first, so a later onResume does not resume twice.
			pausedByCall = false;
			resumeRecording();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.record_mark:
			// A mark is taken only while the microphone runs; its time is the recorded length with
			// pauses left out.
			if (recordHelper.isRecording() && !recordHelper.isPaused())
				waveProcessor.addMark(new MarkInfo(recordHelper.getDuration()));
			break;
		case R.id.record_pause:
			if (recordHelper.isPaused())
				resumeRecording();
			else
				pauseRecording(true);
			break;
		case R.id.record_stop:
			stopRecording();
			break;
		}
	}

	/**
	 * fromUser is only logged.
	 */
	void pauseRecording(boolean fromUser) {
		Log.d(TAG, "Sam, pauseRecording, fromUser: " + fromUser);
		recordHelper.pause();
		frameAnimation.stop();
		pauseButton.setText(R.string.record_resume);
	}

	private void resumeRecording() {
		recordHelper.resume();
		frameAnimation.start();
		pauseButton.setText(R.string.record_pause);
	}

	private void stopRecording() {
		// Stop does nothing before recording has begun or once it has ended.
		if (!recordHelper.isRecording())
			return;
		frameAnimation.stop();
		// The same marks go into the file as cue points and into the result.
		long duration = recordHelper.stop(waveProcessor.getMarks());
		Intent data = new Intent();
		data.putExtra("url", recordHelper.file.getAbsolutePath());
		data.putExtra("duration", duration);
		data.putParcelableArrayListExtra("marks", waveProcessor.getMarks());
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	protected void onDestroy() {
		((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(callListener,
				PhoneStateListener.LISTEN_NONE);
		frameAnimation.stop();
		// Left without Stop: the recording is dropped.
		if (recordHelper.isRecording()) {
			recordHelper.stop(null);
			recordHelper.file.delete();
		}
		super.onDestroy();
	}
}
