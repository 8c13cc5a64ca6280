package com.quatetix.note.activity.record;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import cc.skdogier.qaoisdfg.R;

import com.quatetix.note.bean.MarkInfo;
import com.quatetix.note.handler.MessageCallback;
import com.quatetix.note.handler.WeakMessageHandler;
import com.quatetix.note.util.DateUtil;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The voice player, started with "url" (the recording's file) and "shortFileName": plays it at
 * once with a seek bar, the times and its waveform; a ringing phone pauses it. The mark view shows
 * the waveform with the recording's marks and their times.
 */
public class PlayActivity2 extends Activity implements View.OnClickListener, MessageCallback {
	private static final String TAG = "PlayActivity2";
	/**
	 * Pending progress messages of this kind are dropped by cancelTimer.
	 */
	static final int MSG_PROGRESS = 1;
	private static final int MSG_SWITCH_VIEW = 2;

	MediaPlayer mediaPlayer;
	SeekBar seekBar;
	TextView durationText;
	TextView currentTimeText;
	boolean isSeeking;
	WeakMessageHandler handler;
	boolean markMode;
	WaveView progressView;
	/**
	 * A positive value is a seek waiting for playback to start; onPlayStarted applies it once and
	 * resets it to zero, so zero means none is pending.
	 */
	AtomicInteger pendingSeekPosition = new AtomicInteger();
	View transitionView;
	View playView;
	View markView;
	WaveView playPanel;
	WaveView markPanel;
	private Button playButton;
	private String url;
	private Timer timer;
	private PhoneStateListener phoneListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.play_activity2);
		url = getIntent().getStringExtra("url");
		String name = getIntent().getStringExtra("shortFileName");
		((TextView) findViewById(R.id.play_title)).setText(TextUtils.isEmpty(name) ? new File(url).getName() : name);
		seekBar = (SeekBar) findViewById(R.id.play_seek);
		// Whether the bar is enabled is also the "player is ready" test in onClick, and
		// stopPlayback disables it again.
		seekBar.setEnabled(false);
		seekBar.setOnSeekBarChangeListener(new PlayActivity2SeekBarListener(this));
		durationText = (TextView) findViewById(R.id.play_duration);
		currentTimeText = (TextView) findViewById(R.id.play_current);
		transitionView = findViewById(R.id.play_transition);
		playView = findViewById(R.id.play_wave);
		markView = findViewById(R.id.mark_view);
		playPanel = (WaveView) findViewById(R.id.play_wave);
		markPanel = (WaveView) findViewById(R.id.mark_wave);
		playButton = (Button) findViewById(R.id.play_button);
		playButton.setOnClickListener(this);
		findViewById(R.id.play_mode).setOnClickListener(this);

		PlaybackWaveform waveform = new PlaybackWaveform();
		try {
			WavFile wav = WavFile.read(new File(url));
			// The whole recording is reduced to one point per bucketSize samples; the frames then
			// show slices of this array.
			waveform.setSamples(WaveFormProcessor.downsample(wav.samples, waveform.bucketSize));
			waveform.setMarks(wav.marks);
			StringBuilder times = new StringBuilder();
			for (MarkInfo mark : wav.marks)
				times.append(DateUtil.formatDuration(mark.getTimestamp())).append('\n');
			((TextView) findViewById(R.id.mark_list)).setText(times.toString().trim());
		} catch (IOException e) {
			Log.e(TAG, "Kai, read " + url, e);
		}
		// Both panels share one waveform, but only the mark panel draws the marks. If reading
		// failed, the waveform has no samples and draws only labels.
		playPanel.setWaveform(waveform, false);
		markPanel.setWaveform(waveform, true);
		progressView = playPanel;
		// Position 0 draws a first frame before the player is ready.
		progressView.updateProgress(0);

		// This must exist before preparePlayer, because a failed open calls stopPlayback, and
		// cancelTimer in there clears this handler's messages.
		handler = new WeakMessageHandler(this);
		phoneListener = new PlayActivity2PhoneListener(this);
		((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneListener,
				PhoneStateListener.LISTEN_CALL_STATE);
		preparePlayer();
	}

	private void preparePlayer() {
		mediaPlayer = new MediaPlayer();
		// The stream type is set before the data source and prepare, as MediaPlayer requires.
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mediaPlayer.setOnPreparedListener(new PlayActivity2PreparedListener(this));
		mediaPlayer.setOnCompletionListener(new PlayActivity2CompletionListener(this));
		mediaPlayer.setOnErrorListener(new PlayActivity2ErrorListener(this));
		mediaPlayer.setOnSeekCompleteListener(new PlayActivity2SeekCompleteListener(this));
		try {
			mediaPlayer.setDataSource(url);
			mediaPlayer.prepareAsync();
		} catch (IOException e) {
			Log.e(TAG, "Kai, open " + url, e);
			// On failure the player is released and set to null, so the next press of the play
			// button tries to prepare again.
			stopPlayback(false);
		}
	}

	void setSeeking(boolean seeking) {
		isSeeking = seeking;
	}

	void onPlayStarted() {
		if (pendingSeekPosition.get() > 0)
			mediaPlayer.seekTo(pendingSeekPosition.getAndSet(0));
		playButton.setText(R.string.play_pause);
		timer = new Timer();
		// Progress is polled every 100 ms, starting at once; onMessage does the UI work.
		timer.schedule(new PlayActivity2ProgressTask(this), 0, 100);
	}

	private void cancelTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		handler.removeMessages(MSG_PROGRESS);
	}

	/**
	 * The player is kept, and the seek bar stays enabled, so the next press of the play button
	 * starts again from 0.
	 */
	void onPlayCompleted() {
		cancelTimer();
		playButton.setText(R.string.play_play);
		seekBar.setProgress(0);
		currentTimeText.setText(DateUtil.formatDuration(0));
		progressView.updateProgress(0);
	}

	void pausePlayback(boolean fromUser) {
		Log.d(TAG, "Kai, pausePlayback, fromUser: " + fromUser);
		// This does nothing unless the player is playing; fromUser is only logged.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			cancelTimer();
			playButton.setText(R.string.play_play);
		}
	}

	void stopPlayback(boolean fromUser) {
		Log.d(TAG, "Kai, stopPlayback, fromUser: " + fromUser);
		cancelTimer();
		if (mediaPlayer != null) {
			// After the release the player is null, so the play button prepares a new one.
			mediaPlayer.release();
			mediaPlayer = null;
		}
		seekBar.setEnabled(false);
		playButton.setText(R.string.play_play);
	}

	@Override
	public void onMessage(Message message) {
		// A progress message that arrives after a pause or release is ignored. A view switch reads
		// markMode when it is delivered, not when it was sent.
		if (message.what == MSG_PROGRESS && mediaPlayer != null && mediaPlayer.isPlaying()) {
			int position = mediaPlayer.getCurrentPosition();
			seekBar.setProgress(position);
			currentTimeText.setText(DateUtil.formatDuration(position));
			progressView.updateProgress(position);
		} else if (message.what == MSG_SWITCH_VIEW) {
			(markMode ? new ShowMarkViewAction(this) : new ShowPlayViewAction(this)).apply();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.play_button:
			if (mediaPlayer == null) {
				preparePlayer();
			} else if (mediaPlayer.isPlaying()) {
				pausePlayback(true);
			} else if (seekBar.isEnabled()) {
				mediaPlayer.start();
				onPlayStarted();
			}
			break;
		case R.id.play_mode:
			// The current view gives way to the transition view; the other one shows shortly after.
			(markMode ? markView : playView).setVisibility(View.GONE);
			transitionView.setVisibility(View.VISIBLE);
			markMode = !markMode;
			// Progress moves to the other panel at once, drawn at the bar's position, even before
			// that panel becomes visible.
			progressView = markMode ? markPanel : playPanel;
			progressView.updateProgress(seekBar.getProgress());
			handler.sendEmptyMessageDelayed(MSG_SWITCH_VIEW, 200);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneListener,
				PhoneStateListener.LISTEN_NONE);
		stopPlayback(false);
		// This drops a view switch still waiting its 200 ms.
		handler.removeMessages(MSG_SWITCH_VIEW);
		super.onDestroy();
	}
}
