package com.quatetix.note.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import aurora.lib.app.AuroraAlertDialog;

import com.quatetix.note.NoteMainActivity;
import com.quatetix.note.alarm.AlarmScheduler;
import com.quatetix.note.alarm.NoteAlarmReceiver;
import com.quatetix.note.bean.NoteResult;
import com.quatetix.note.bean.TaskInfo;
import com.quatetix.note.db.LabelDatabase;
import com.quatetix.note.db.NoteDatabase;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import cc.skdogier.qaoisdfg.R;

/** The one-column label screen: rename the label, slide a note away, delete the label. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LabelTabActivityTest {

	/** The alarm scheduler is a process-wide singleton; each test has a new application. */
	@After
	public void tearDown() {
		ReflectionHelpers.setStaticField(AlarmScheduler.class, "instance", null);
	}

	@Test
	public void renameSlideToDeleteAndDeleteTheLabel() {
		Context app = RuntimeEnvironment.getApplication();
		// Also reset at the start, because tearDown runs only after the test.
		ReflectionHelpers.setStaticField(AlarmScheduler.class, "instance", null);
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		LabelDatabase labels = new LabelDatabase(app);
		labels.open();
		TaskInfo trip = new TaskInfo();
		trip.setName("trip");
		labels.insert(trip);
		NoteDatabase db = new NoteDatabase(app);
		db.open();
		// The reminder one hour ahead gives "tickets" a pending alarm. "hotel", with 0, gets none.
		// Update times 2 and 1 put "tickets" first.
		int tickets = insert(db, "tickets", 2, System.currentTimeMillis() + 3600000L);
		insert(db, "hotel", 1, 0);
		NoteAlarmReceiver.updateAlarm(tickets, 0);
		assertEquals(1, noteAlarms(alarms));

		Intent intent = new Intent(app, LabelTabActivity.class).putExtra("labelname", "trip");
		LabelTabActivity screen = Robolectric.buildActivity(LabelTabActivity.class, intent).setup().visible().get();
		// notes is null until the first load posts back, so it is checked before size.
		waitFor(() -> screen.notes != null && screen.notes.size() == 2);

		new LabelTabActionListener(screen).onIndexChanged(R.id.action_tab_edit);
		AuroraAlertDialog dialog = (AuroraAlertDialog) ShadowDialog.getLatestDialog();
		// The first EditText under the dialog's decor view is taken as the name field.
		findEditText(dialog.getWindow().getDecorView()).setText("journey");
		clickOk(dialog);
		assertEquals("journey", screen.actionBar.getTitle().toString());
		assertEquals("journey", labels.queryAllLabels().get(0).getName());
		// The rename carries over to the notes: both still count under the label, and their first
		// label is now "journey".
		assertEquals(2, db.getNoteCountByLabel(screen.labelId));
		assertEquals("journey", db.getNote(tickets).getCoverUrl());

		View row = screen.listView.getChildAt(0);
		int y = (row.getTop() + row.getBottom()) / 2;
		long down = SystemClock.uptimeMillis();
		// A swipe on the first row from x 600 to 200, in two moves. A second of idle lets it
		// settle before its dialog is confirmed.
		for (int[] move : new int[][] { { MotionEvent.ACTION_DOWN, 600 }, { MotionEvent.ACTION_MOVE, 400 },
				{ MotionEvent.ACTION_MOVE, 200 }, { MotionEvent.ACTION_UP, 200 } }) {
			screen.listView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), move[0], move[1], y, 0));
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		clickOk((AuroraAlertDialog) ShadowDialog.getLatestDialog());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertNull(db.getNote(tickets));
		// Deleting the note also removed its reminder alarm. noteAlarms ignores the alarm left by
		// the cancel.
		assertEquals(0, noteAlarms(alarms));
		assertEquals(1, screen.notes.size());
		assertEquals("hotel", screen.notes.get(0).getAuthor());

		// Deleting the label finishes the screen, and the main list then has no labels.
		new LabelTabActionListener(screen).onIndexChanged(R.id.action_tab_delete);
		clickOk((AuroraAlertDialog) ShadowDialog.getLatestDialog());
		assertTrue(screen.isFinishing());
		NoteMainActivity main = Robolectric.buildActivity(NoteMainActivity.class).setup().get();
		assertEquals(0, ((ListView) main.findViewById(R.id.label_list)).getAdapter().getCount());
		db.close();
		labels.close();
	}

	private static int insert(NoteDatabase db, String content, long time, long reminder) {
		NoteResult note = new NoteResult();
		note.setAuthor(content);
		note.setCoverUrl("trip");
		note.setUpdateTime(time);
		note.setStatus(reminder > 0 ? 1 : 0);
		note.setStartTime(reminder);
		return (int) db.insert(note);
	}

	/** The reminders set; a cancel leaves an alarm of its own that clears the notification. */
	private static int noteAlarms(ShadowAlarmManager alarms) {
		int count = 0;
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
			// Alarms are told apart only by the action of their saved intent.
			if ("com.quatetix.note.NOTE_ALARM".equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
				count++;
			}
		}
		return count;
	}

	private static void clickOk(AuroraAlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Searches depth-first and returns the first EditText, or null when there is none.
	 */
	private static EditText findEditText(View view) {
		if (view instanceof EditText) {
			return (EditText) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				EditText found = findEditText(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The notes load on a thread of their own and post back to the main looper. */
	private static void waitFor(BooleanSupplier condition) {
		// Gives up after 10 s. The sleep gives the loader thread time, then the idle runs what it
		// posted.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			SystemClock.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
