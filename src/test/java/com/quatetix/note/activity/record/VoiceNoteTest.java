package com.quatetix.note.activity.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import aurora.lib.app.AuroraAlertDialog;

import com.quatetix.note.activity.NewNoteActivity;
import com.quatetix.note.bean.MarkInfo;
import com.quatetix.note.bean.NoteResult;
import com.quatetix.note.db.NoteDatabase;
import com.quatetix.note.widget.NoteEditText;
import com.quatetix.note.widget.SoundSpan;
import com.quatetix.note.widget.SpanGroup;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.util.DataSource;

import cc.skdogier.qaoisdfg.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VoiceNoteTest {

    /**
     * Removes the tone source, so the next test's recorder never reads samples left over from this
     * one.
     */
    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
    }

    /** The microphone gives a tone of the given number of samples, then nothing more. */
    private static void microphone(final int samples) {
        // A one-element array, so the anonymous reader can count down what is left.
        final int[] left = { samples };
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                // Returns 0 once the samples run out, which ends the tone.
                int n = Math.min(size, left[0]);
                for (int i = 0; i < n; i++) {
                    // Amplitude 8000 of a 32767 maximum. The phase restarts at 0 on every read, so
                    // each buffer starts the wave again.
                    buffer[offset + i] = (short) (8000 * Math.sin(i / 4.0));
                }
                left[0] -= n;
                return n;
            }
        });
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityController<NewNoteActivity> recordIntoEditor() throws InterruptedException {
        return recordInto(Robolectric.buildActivity(NewNoteActivity.class).setup().visible());
    }

    /** Records two seconds with a mark at its end from the editor's record button, and returns. */
    private static ActivityController<NewNoteActivity> recordInto(ActivityController<NewNoteActivity> editorController)
            throws InterruptedException {
        // 16000 samples make the two seconds asserted below, i.e. 8000 samples per second.
        microphone(16000);
        NewNoteActivity editor = editorController.get();
        editor.findViewById(R.id.btn_record).performClick();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        // 101 is the record request; playback below uses 104.
        assertEquals(101, started.requestCode);

        ActivityController<RecordActivity2> controller = Robolectric.buildActivity(RecordActivity2.class,
                started.intent).setup().visible();
        RecordActivity2 recorder = controller.get();
        assertEquals(View.GONE, recorder.loadingView.getVisibility());
        assertEquals(View.VISIBLE, recorder.contentView.getVisibility());
        // Recording runs in real time on its own thread; wait up to 500 × 10 ms = 5 s for 2000 ms.
        for (int i = 0; i < 500 && recorder.recordHelper.getDuration() < 2000; i++) {
            Thread.sleep(10);
        }
        // Lets 100 ms of queued UI updates run, so the time label shows the recorded length.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("00:02", recorder.timeText.getText().toString());
        assertFalse(recorder.waveProcessor.sampleBuffer.isEmpty());
        // Mark before stop, so the mark's timestamp is the end, 2000.
        recorder.findViewById(R.id.record_mark).performClick();
        recorder.findViewById(R.id.record_stop).performClick();

        Intent data = shadowOf(recorder).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(recorder).getResultCode());
        assertEquals(2000, data.getLongExtra("duration", 0));
        ArrayList<MarkInfo> marks = data.getParcelableArrayListExtra("marks");
        assertEquals(2000, marks.get(0).getTimestamp());
        // Robolectric does not route the result back by itself, so it is handed to the editor
        // here.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, data);
        return editorController;
    }

    @Test
    public void recordingTwoSecondsAddsASoundToTheNote() throws Exception {
        ActivityController<NewNoteActivity> controller = recordIntoEditor();
        NewNoteActivity editor = controller.get();
        Editable text = ((NoteEditText) editor.findViewById(R.id.note_content)).getText();
        SpanGroup group = text.getSpans(0, text.length(), SpanGroup.class)[0];
        // The source holds the file path before the first '&'.
        String path = group.getSource().split("&")[0];
        assertTrue(path.startsWith(com.quatetix.note.util.AppPaths.soundDir.getPath()));
        WavFile wav = WavFile.read(new File(path));
        assertEquals(16000, wav.samples.length);
        assertEquals(2000, wav.marks.get(0).getTimestamp());

        // Pausing the editor is what stores the note in the database.
        controller.pause();
        NoteDatabase db = new NoteDatabase(RuntimeEnvironment.getApplication());
        db.open();
        NoteResult note = db.queryAllNotes().get(0);
        db.close();
        assertEquals(1, note.getScore());
        // Splitting on the tag gives one more piece than the tag occurs, so 1 means exactly one
        // sound tag.
        assertEquals(1, note.getAuthor().split("\\[image::::5").length - 1);
    }

    @Test
    public void playingTheSoundShowsItsTimesAndProgressUntilCompletion() throws Exception {
        NewNoteActivity editor = recordIntoEditor().get();
        NoteEditText content = (NoteEditText) editor.findViewById(R.id.note_content);
        Layout layout = content.getLayout();
        float x = content.getTotalPaddingLeft() + 5;
        // 5 px in from the left, halfway down the first line, where the sound sits.
        float y = content.getTotalPaddingTop() + layout.getLineBottom(0) / 2;
        long now = SystemClock.uptimeMillis();
        content.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        content.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(104, started.requestCode);
        SoundSpan span = (SoundSpan) content.getText().getSpans(0, content.length(), SpanGroup.class)[0]
                .getSpans().get(0);
        // The span turns to playing as soon as the player is started, before the player screen
        // runs.
        assertTrue(span.isPlaying());

        // The player can only prepare a source with registered info: 2000 ms long, no preparation
        // delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(started.intent.getStringExtra("url")),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        PlayActivity2 player = Robolectric.buildActivity(PlayActivity2.class, started.intent).setup().visible().get();
        idle();
        assertEquals("00:02", player.durationText.getText().toString());
        assertTrue(player.mediaPlayer.isPlaying());

        // 1200 ms of looper time puts playback past one second: "00:01" and progress of at least
        // 1000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        Thread.sleep(300);
        idle();
        assertEquals("00:01", player.currentTimeText.getText().toString());
        assertTrue(player.seekBar.getProgress() >= 1000);

        // One more second passes the 2000 ms length, so completion resets progress, time and the
        // button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, player.seekBar.getProgress());
        assertEquals("00:00", player.currentTimeText.getText().toString());
        assertEquals(player.getString(R.string.play_play),
                ((TextView) player.findViewById(R.id.play_button)).getText().toString());

        player.finish();
        // Passing the player's result back is what clears the span's playing state.
        shadowOf(editor).receiveResult(started.intent, shadowOf(player).getResultCode(), null);
        assertFalse(span.isPlaying());
    }

    @Test
    public void eachOfTwoRecordingsPlaysAndDeletesItsOwnFile() throws Exception {
        ActivityController<NewNoteActivity> controller = recordIntoEditor();
        // Recordings are named by the second they start in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        NewNoteActivity editor = recordInto(controller).get();
        NoteEditText content = (NoteEditText) editor.findViewById(R.id.note_content);
        String tag = content.getText().toString();
        // 11 is the length of "[image::::5"; entries are ';'-separated, first recording first.
        String[] entries = tag.substring(tag.indexOf("[image::::5") + 11, tag.indexOf("::::]")).split(";");
        float x = content.getTotalPaddingLeft() + 5;
        // 5 px above the first line's bottom hits the second recording, entries[1], as the url
        // assert shows.
        float y = content.getTotalPaddingTop() + content.getLayout().getLineBottom(0) - 5;
        long now = SystemClock.uptimeMillis();
        content.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        content.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(entries[1].split("&")[0], started.intent.getStringExtra("url"));
        // Cancelling first stops playback, so the next press is free to start the delete dialog.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_CANCELED, null);

        now = SystemClock.uptimeMillis();
        // A press held one second with no up event is a long press, which asks to delete.
        content.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((AuroraAlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The tag keeps only the first recording.
        assertTrue(content.getText().toString().contains("[image::::5" + entries[0] + "::::]"));
    }

    @Test
    public void answeredCallPausesTheRecorderUntilTheScreenIsBack() {
        // No samples, so these recorders capture silence.
        microphone(0);
        ActivityController<RecordActivity2> controller = Robolectric.buildActivity(RecordActivity2.class).setup();
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) controller.get()
                .getSystemService(Context.TELEPHONY_SERVICE));
        // Ringing alone must not pause; only an answered call does.
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING, "555");
        assertFalse(controller.get().recordHelper.isPaused());
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "555");
        assertTrue(controller.get().recordHelper.isPaused());
        assertTrue(controller.get().pausedByCall);

        // Leaving and coming back to the screen resumes a recording the call paused.
        controller.pause().resume();
        assertFalse(controller.get().recordHelper.isPaused());
        controller.destroy();
        // Destroying without stop deletes the unfinished file.
        assertFalse(controller.get().recordHelper.file.exists());
    }

    @Test
    public void oldRecorderCountsElapsedSeconds() throws Exception {
        microphone(0);
        ActivityController<RecordActivity> controller = Robolectric.buildActivity(RecordActivity.class).setup();
        // 2300 ms of real time leaves 300 ms of slack past two whole seconds and stays short of
        // three.
        Thread.sleep(2300);
        idle();
        assertEquals(2, controller.get().elapsedSeconds);
        assertEquals("00:02", controller.get().timeText.getText().toString());
        controller.destroy();
    }
}
