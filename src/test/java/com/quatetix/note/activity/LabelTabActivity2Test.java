package com.quatetix.note.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import aurora.lib.app.AuroraAlertDialog;

import com.quatetix.note.NoteMainActivity;
import com.quatetix.note.alarm.AlarmScheduler;
import com.quatetix.note.bean.NoteResult;
import com.quatetix.note.bean.TaskInfo;
import com.quatetix.note.db.LabelDatabase;
import com.quatetix.note.db.NoteDatabase;
import com.quatetix.note.ui.PlaOnScrollListener;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import cc.skdogier.qaoisdfg.R;

/** A label of the main list opens its notes in two columns; a long press deletes one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LabelTabActivity2Test {

	/** The alarm scheduler is a process-wide singleton; each test has a new application. */
	@After
	public void tearDown() {
		ReflectionHelpers.setStaticField(AlarmScheduler.class, "instance", null);
	}

	@Test
	public void aTapOnALabelListsItsNotesAndALongPressDeletesOne() {
		LabelDatabase labels = new LabelDatabase(RuntimeEnvironment.getApplication());
		labels.open();
		for (String name : new String[] { "work", "trip" }) {
			TaskInfo label = new TaskInfo();
			label.setName(name);
			labels.insert(label);
		}
		labels.close();
		NoteDatabase db = new NoteDatabase(RuntimeEnvironment.getApplication());
		db.open();
		// Update times 3, 2 and 1 set the order: the list comes newest first, so "tickets" comes
		// before "budget". Both carry "trip", in either label slot.
		insert(db, "tickets", "trip", "", 3);
		insert(db, "budget", "work", "trip", 2);
		insert(db, "meeting", "work", "", 1);

		NoteMainActivity main = Robolectric.buildActivity(NoteMainActivity.class).setup().visible().get();
		ListView labelList = (ListView) main.findViewById(R.id.label_list);
		labelList.getAdapter().getView(1, null, labelList).performClick();
		Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(LabelTabActivity2.class.getName(), open.getComponent().getClassName());

		LabelTabActivity2 screen = Robolectric.buildActivity(LabelTabActivity2.class, open).setup().visible().get();
		// Notes load on another thread, so the count is polled rather than read once.
		waitFor(() -> screen.notes.size() == 2);
		assertEquals("tickets", ((NoteResult) screen.listView.getAdapter().getItem(0)).getAuthor());
		assertEquals("budget", ((NoteResult) screen.listView.getAdapter().getItem(1)).getAuthor());

		View second = screen.listView.getChildAt(1);
		long down = SystemClock.uptimeMillis();
		float x = (second.getLeft() + second.getRight()) / 2f;
		// Touch points are in the list's coordinates, so its scroll offset is taken off the row's
		// centre.
		float y = (second.getTop() + second.getBottom()) / 2f - screen.listView.getScrollY();
		screen.listView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		// The press is held 50 ms past the long-press timeout before lifting, so it counts as a
		// long press.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 50));
		screen.listView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		AuroraAlertDialog dialog = (AuroraAlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, screen.notes.size());
		assertEquals("tickets", screen.notes.get(0).getAuthor());
		// The delete reaches the database: three notes become two, and only one still carries this
		// label.
		assertEquals(2, db.getNoteCount());
		assertEquals(1, db.getNoteCountByLabel(screen.labelId));
		db.close();
	}

	/** A drag or a fling with the footer in view loads nothing; the next page comes once the list stops. */
	@Test
	public void theNextPageLoadsOnlyWhenScrollingStops() throws Exception {
		LabelDatabase labels = new LabelDatabase(RuntimeEnvironment.getApplication());
		labels.open();
		TaskInfo label = new TaskInfo();
		label.setName("trip");
		labels.insert(label);
		labels.close();
		NoteDatabase db = new NoteDatabase(RuntimeEnvironment.getApplication());
		db.open();
		// With 12 notes the first load shows 10, and the next page brings the other 2.
		for (int i = 0; i < 12; i++) {
			insert(db, "note " + i, "trip", "", i);
		}
		db.close();
		LabelTabActivity2 screen = Robolectric.buildActivity(LabelTabActivity2.class,
				new Intent().putExtra("labelname", "trip")).setup().visible().get();
		waitFor(() -> screen.notes.size() == 10);

		// The listener is driven directly, so no real gestures are needed to change the scroll
		// state.
		Label2ScrollListener scroll = new Label2ScrollListener(screen);
		scroll.onScrollStateChanged(screen.listView, PlaOnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
		scroll.onScrollStateChanged(screen.listView, PlaOnScrollListener.SCROLL_STATE_FLING);
		// The sleep and idle give any load started by the drag or fling time to post back. The
		// count must stay at 10.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(10, screen.notes.size());
		scroll.onScrollStateChanged(screen.listView, PlaOnScrollListener.SCROLL_STATE_IDLE);
		waitFor(() -> screen.notes.size() == 12);
	}

	private static void insert(NoteDatabase db, String content, String label1, String label2, long time) {
		NoteResult note = new NoteResult();
		note.setAuthor(content);
		note.setCoverUrl(label1);
		note.setDownloadUrl(label2);
		note.setUpdateTime(time);
		db.insert(note);
	}

	/** The notes load on a thread of their own and post back to the main looper. */
	private static void waitFor(BooleanSupplier condition) {
		// Gives up after 10 s. fail throws, so the loop cannot run past that.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			// The sleep gives the loader thread time, then the idle runs what it posted.
			SystemClock.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
