package com.quatetix.note.activity.record;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import cc.skdogier.qaoisdfg.R;

import com.quatetix.note.handler.MessageCallback;
import com.quatetix.note.handler.WeakMessageHandler;
import com.quatetix.note.util.DateUtil;

import java.io.IOException;
import java.util.Timer;

/**
 * The older player, started with "url": plays the file at once with a seek bar and the times; a
 * ringing phone pauses it.
 */
public class PlayActivity extends Activity implements View.OnClickListener, MessageCallback {
	private static final String TAG = "PlayActivity";

	MediaPlayer mediaPlayer;
	SeekBar seekBar;
	TextView durationText;
	TextView currentTimeText;
	boolean isSeeking;
	WeakMessageHandler handler;
	private Button playButton;
	private Timer timer;
	private PhoneStateListener phoneListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.play_activity);
		seekBar = (SeekBar) findViewById(R.id.play_seek);
		// Disabled here and in stopPlayback. onClick ignores taps while the bar is disabled.
		seekBar.setEnabled(false);
		seekBar.setOnSeekBarChangeListener(new PlayActivitySeekBarListener(this));
		durationText = (TextView) findViewById(R.id.play_duration);
		currentTimeText = (TextView) findViewById(R.id.play_current);
		playButton = (Button) findViewById(R.id.play_button);
		playButton.setOnClickListener(this);
		handler = new WeakMessageHandler(this);
		// Registered for call state here and unregistered with LISTEN_NONE in onDestroy.
		phoneListener = new PlayActivityPhoneListener(this);
		((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneListener,
				PhoneStateListener.LISTEN_CALL_STATE);

		mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mediaPlayer.setOnPreparedListener(new PlayActivityPreparedListener(this));
		mediaPlayer.setOnCompletionListener(new PlayActivityCompletionListener(this));
		mediaPlayer.setOnErrorListener(new PlayActivityErrorListener(this));
		mediaPlayer.setOnSeekCompleteListener(new PlayActivitySeekListener(this));
		try {
			// Only IOException is caught; the other exceptions setDataSource can throw are passed
			// on.
			mediaPlayer.setDataSource(getIntent().getStringExtra("url"));
			// Returns at once; the prepared listener is called once the player is ready.
			mediaPlayer.prepareAsync();
		} catch (IOException e) {
			Log.e(TAG, "Kai, open", e);
			// Releases the player and keeps the bar disabled, so later taps do nothing.
			stopPlayback();
		}
	}

	void onPlayStarted() {
		playButton.setText(R.string.play_pause);
		// A new Timer on each start, since a cancelled Timer cannot schedule again.
		timer = new Timer();
		// Ticks every 100 ms on the Timer's own thread, off the UI thread.
		timer.schedule(new PlayActivityProgressTask(this), 0, 100);
	}

	private void cancelTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		// Drops progress messages already queued, so none moves the bar after a pause or stop.
		handler.removeMessages(1);
	}

	void onPlayCompleted() {
		cancelTimer();
		playButton.setText(R.string.play_play);
		seekBar.setProgress(0);
		currentTimeText.setText(DateUtil.formatDuration(0));
	}

	void pausePlayback() {
		// Does nothing when not playing, so a call ringing while paused changes nothing.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			cancelTimer();
			playButton.setText(R.string.play_play);
		}
	}

	void stopPlayback() {
		cancelTimer();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			// Later calls test for null to see that the player is gone.
			mediaPlayer = null;
		}
		seekBar.setEnabled(false);
		playButton.setText(R.string.play_play);
	}

	@Override
	public void onMessage(Message message) {
		// Timer.cancel does not stop a tick already running, so a late message can still come;
		// these checks ignore it.
		if (message.what == 1 && mediaPlayer != null && mediaPlayer.isPlaying()) {
			int position = mediaPlayer.getCurrentPosition();
			seekBar.setProgress(position);
			currentTimeText.setText(DateUtil.formatDuration(position));
		}
	}

	@Override
	public void onClick(View v) {
		if (mediaPlayer == null || !seekBar.isEnabled())
			return;
		if (mediaPlayer.isPlaying()) {
			pausePlayback();
		} else {
			mediaPlayer.start();
			onPlayStarted();
		}
	}

	/**
	 * Stops the call listener before releasing the player, so a ringing call cannot reach the
	 * activity after it is destroyed.
	 */
	@Override
	protected void onDestroy() {
		((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneListener,
				PhoneStateListener.LISTEN_NONE);
		stopPlayback();
		super.onDestroy();
	}
}
