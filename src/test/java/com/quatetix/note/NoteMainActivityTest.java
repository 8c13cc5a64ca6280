package com.quatetix.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cc.skdogier.qaoisdfg.R;

import com.quatetix.note.activity.NewNoteActivity;
import com.quatetix.note.bean.NoteResult;
import com.quatetix.note.bean.TaskInfo;
import com.quatetix.note.db.NoteDatabase;

import aurora.lib.app.AuroraAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs the note screens against their real database. Notes are written straight into it before the
 * main screen starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NoteMainActivityTest {

	@Test
	public void firstStartLaysDownWelcomeNotesAndLabelsOnce() {
		// The first start seeds four notes, three of which are checked by content, plus three
		// labels.
		NoteMainActivity main = startApp();
		List<String> contents = contents(main);
		assertEquals(4, contents.size());
		String welcome = main.getString(R.string.note_first) + "\n\n" + main.getString(R.string.note_second);
		assertTrue(contents.contains(welcome));
		assertTrue(contents.contains(main.getString(R.string.note_third)));
		assertTrue(contents.contains("[image::::6drawable://chunjie::::]\n" + main.getString(R.string.preset_chunjie_content)));
		assertEquals("[" + main.getString(R.string.label_meetting) + ", " + main.getString(R.string.label_life) + ", "
				+ main.getString(R.string.label_idea) + "]", labels(main).toString());

		// A second start must seed nothing more: still 4 notes and 3 labels.
		NoteMainActivity again = startApp();
		assertEquals(4, contents(again).size());
		assertEquals(3, labels(again).size());
	}

	@Test
	public void scrollingToTheEndAppendsPagesUntilAllAreLoaded() {
		// 23 notes with update times 0 to 22. Pages of 10 give 10, then 20, then 23.
		for (int i = 0; i < 23; i++) {
			insertNote("note " + i, i);
		}
		NoteMainActivity main = showMain();
		assertEquals(10, main.mListToDisplay.size());
		assertEquals(View.VISIBLE, main.mFooterView.getVisibility());

		scrollToEnd(main);
		assertEquals(20, main.mListToDisplay.size());
		assertFalse(main.mAllLoaded);
		scrollToEnd(main);
		assertEquals(23, main.mListToDisplay.size());
		// The last entry is the oldest note, so the list runs newest first.
		assertEquals("note 0", main.mListToDisplay.get(22).getAuthor());
		assertTrue(main.mAllLoaded);
		assertEquals(main.getString(R.string.all_loaded), main.mFooterText.getText().toString());
		assertEquals(View.GONE, main.mFooterProgress.getVisibility());
	}

	@Test
	public void searchShowsMatchingNotesHighlightedAndClearingRestoresTheList() {
		insertNote("apple pie\nbake at 180", 1);
		insertNote("banana bread", 2);
		insertNote("shopping\nbuy apple juice", 3);
		NoteMainActivity main = showMain();
		// A click on the header opens the search view.
		main.mHeaderView.performClick();
		EditText query = findEditText(main.getSearchView());

		query.setText("apple");
		waitForLoad(main);
		// Two notes contain "apple". Newest first, row 1 is "apple pie", and both its title and
		// summary must colour the word.
		assertEquals(2, main.mAdapter.getCount());
		assertEquals(View.VISIBLE, main.mNoteListView.getVisibility());
		View row = main.mAdapter.getView(1, null, main.mNoteListView);
		assertHighlighted(((TextView) row.findViewById(R.id.note_title)).getText(), "apple");
		assertHighlighted(((TextView) row.findViewById(R.id.note_summary)).getText(), "apple");

		query.setText("cherry");
		waitForLoad(main);
		assertEquals(View.VISIBLE, main.mSearchEmptyView.getVisibility());
		assertEquals(View.GONE, main.mNoteListView.getVisibility());

		// An empty query leaves search mode and shows all three notes again.
		query.setText("");
		waitForLoad(main);
		assertFalse(main.mIsSearchMode);
		assertEquals(3, main.mAdapter.getCount());
		assertEquals(View.GONE, main.mSearchEmptyView.getVisibility());
		assertEquals(View.VISIBLE, main.mNoteListView.getVisibility());
	}

	@Test
	public void aNoteSlidLeftAndConfirmedIsDeleted() {
		insertNote("keep old", 1);
		// Update time 3 is the newest, so this note is the first row after the headers.
		int gone = insertNote("delete me", 3);
		insertNote("keep new", 2);
		NoteMainActivity main = showMain();
		ListView list = main.mNoteListView;
		// Child index is the adapter position minus the first visible position. The first note row
		// follows the headers.
		View row = list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition());
		int y = (row.getTop() + row.getBottom()) / 2;
		// A right-to-left slide on that row, after which the deletion dialog is the latest one
		// shown.
		touch(list, MotionEvent.ACTION_DOWN, 600, y, MotionEvent.ACTION_MOVE, 400, y, MotionEvent.ACTION_MOVE, 200, y,
				MotionEvent.ACTION_UP, 200, y);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		AuroraAlertDialog dialog = (AuroraAlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

		// The other two remain, newest first.
		assertEquals("[keep new, keep old]", contents(main).toString());
		NoteDatabase db = new NoteDatabase(main);
		db.open();
		// The note must be gone from the database, not only from the list.
		assertNull(db.getNote(gone));
		assertEquals(2, db.getNoteCount());
		db.close();
	}

	@Test
	public void aTapOnThePulledDownSearchFieldOpensSearch() {
		insertNote("a note", 1);
		NoteMainActivity main = showMain();
		ListView list = main.mNoteListView;
		// Pulling down 400 px from near the top reveals the search field in the header.
		touch(list, MotionEvent.ACTION_DOWN, 300, 100, MotionEvent.ACTION_MOVE, 300, 300, MotionEvent.ACTION_MOVE, 300, 500,
				MotionEvent.ACTION_UP, 300, 500);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		EditText field = findEditText(main.mHeaderView);
		// field.getTop() is relative to the field's own parent, so this y holds only while that
		// parent is the header itself.
		int y = main.mHeaderView.getTop() + field.getTop() + field.getHeight() / 2;
		touch(list, MotionEvent.ACTION_DOWN, 300, y, MotionEvent.ACTION_UP, 300, y);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, main.getSearchBackground().getVisibility());
	}

	@Test
	public void aNoteEditedFromTheListShowsItsNewText() {
		insertNote("old text", 1);
		NoteMainActivity main = showMain();
		ListView list = main.mNoteListView;
		// Positions count the headers, so the first note sits at getHeaderViewsCount().
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(NewNoteActivity.class.getName(), open.getComponent().getClassName());

		ActivityController<NewNoteActivity> editor = Robolectric.buildActivity(NewNoteActivity.class, open).setup();
		EditText content = (EditText) editor.get().findViewById(R.id.note_content);
		// The editor loads the note off the main thread, so the old text must show before it is
		// replaced.
		waitFor(() -> "old text".equals(content.getText().toString()));
		content.setText("new text");
		// The editor goes through its full teardown before the result is handed back to the list.
		editor.pause().stop().destroy();

		shadowOf(main).receiveResult(open, Activity.RESULT_OK, null);
		waitForLoad(main);
		assertEquals("[new text]", contents(main).toString());
	}

	@Test
	public void backClosesTheOpenLabelsPanelWithItsExitAnimation() {
		NoteMainActivity main = showMain();
		View labels = main.findViewById(R.id.dashboard);
		// A tap on the action bar title opens the labels panel.
		touch(main.findViewById(R.id.aurora_action_bar_title_layout), MotionEvent.ACTION_DOWN, 10, 10, MotionEvent.ACTION_UP, 10, 10);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals(View.VISIBLE, labels.getVisibility());

		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, labels.getVisibility());
		// at its end the animation has moved the panel up by its whole height
		List<Animation> played = shadowOf(labels).getAnimations();
		Animation exit = played.get(played.size() - 1);
		// A size of 100 resolves relative values, so a move by one full height ends at -100.
		exit.initialize(100, 100, 100, 100);
		exit.setStartTime(0);
		Transformation end = new Transformation();
		// Asking at the duration gives the final frame.
		exit.getTransformation(exit.getDuration(), end);
		float[] values = new float[9];
		end.getMatrix().getValues(values);
		assertEquals(-100f, values[Matrix.MTRANS_Y], 0.5f);
	}

	private static NoteMainActivity startApp() {
		// The start screen hands over to the main screen and finishes. The main screen is built
		// from the intent it sent.
		Activity start = Robolectric.buildActivity(NoteStartActivity.class).setup().get();
		Intent next = shadowOf(start).getNextStartedActivity();
		assertTrue(start.isFinishing());
		NoteMainActivity main = Robolectric.buildActivity(NoteMainActivity.class, next).setup().visible().get();
		waitForLoad(main);
		return main;
	}

	private static NoteMainActivity showMain() {
		NoteMainActivity main = Robolectric.buildActivity(NoteMainActivity.class).setup().visible().get();
		waitForLoad(main);
		return main;
	}

	/**
	 * Content fills both author and summary. The update time decides list order, newest first.
	 */
	private static int insertNote(String content, long time) {
		NoteDatabase db = new NoteDatabase(RuntimeEnvironment.getApplication());
		db.open();
		NoteResult note = new NoteResult();
		note.setAuthor(content);
		note.setSummary(content);
		note.setUpdateTime(time);
		int id = (int) db.insert(note);
		db.close();
		return id;
	}

	/** Sends the events, each an action, x and y, as one gesture. */
	private static void touch(View view, int... events) {
		long down = SystemClock.uptimeMillis();
		// events.length must be a multiple of 3. Every event shares the one down time.
		for (int i = 0; i < events.length; i += 3) {
			view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), events[i], events[i + 1], events[i + 2], 0));
		}
	}

	private static void scrollToEnd(NoteMainActivity main) {
		ListView list = main.mNoteListView;
		// Jumping near the end and forcing measure and layout at the current size makes the list
		// report its new visible range, which starts the next page.
		list.setSelection(list.getCount() - 2);
		list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
		list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
		waitForLoad(main);
	}

	private static List<String> contents(NoteMainActivity main) {
		List<String> contents = new ArrayList<String>();
		for (int i = 0; i < main.mAdapter.getCount(); i++) {
			contents.add(main.mAdapter.getNote(i).getAuthor());
		}
		return contents;
	}

	private static List<String> labels(NoteMainActivity main) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < main.mLabelListView.getAdapter().getCount(); i++) {
			names.add(((TaskInfo) main.mLabelListView.getAdapter().getItem(i)).getName());
		}
		return names;
	}

	/**
	 * At least one coloured span must exist, and each one must cover exactly the word.
	 */
	private static void assertHighlighted(CharSequence text, String word) {
		ForegroundColorSpan[] spans = ((Spanned) text).getSpans(0, text.length(), ForegroundColorSpan.class);
		assertTrue(spans.length > 0);
		for (ForegroundColorSpan span : spans) {
			int start = ((Spanned) text).getSpanStart(span);
			assertEquals(word, text.subSequence(start, ((Spanned) text).getSpanEnd(span)).toString());
		}
	}

	/**
	 * Depth-first, returning the first EditText found, or null when there is none.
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

	private static void waitForLoad(NoteMainActivity main) {
		waitFor(() -> main.mLoadFinished);
	}

	/**
	 * The lists load on threads of their own and post back to the main looper.
	 */
	private static void waitFor(BooleanSupplier condition) {
		// Ten seconds of wall-clock time, since the loading threads run in real time, not looper
		// time.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Each round first runs whatever the loading threads posted to the main looper.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			try {
				// A real sleep gives the background threads time to post their results.
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
