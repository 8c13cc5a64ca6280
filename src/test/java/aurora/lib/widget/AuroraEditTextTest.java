package aurora.lib.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Selection;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Drives the selection toolbar and handles by touch on a fixed-size screen, so layout offsets come
 * out the same on every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AuroraEditTextTest {

	private AuroraEditText editText;

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		editText = new AuroraEditText(activity);
		editText.setText("hello world");
		activity.setContentView(editText);
		editText.requestFocus();
		// Runs the posted work, so the view has a Layout before longPress reads it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Presses the text at an offset long enough for a long click, then lets go. */
	private void longPress(int offset) {
		Layout layout = editText.getLayout();
		// The content offsets turn layout coordinates into view coordinates.
		float x = editText.getContentOffsetX() + layout.getPrimaryHorizontal(offset);
		float y = editText.getContentOffsetY() + (layout.getLineTop(0) + layout.getLineBottom(0)) / 2f;
		long now = SystemClock.uptimeMillis();
		editText.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// The long click is fired directly instead of waited for. The UP follows 600 ms after the
		// DOWN.
		editText.performLongClick();
		editText.dispatchTouchEvent(MotionEvent.obtain(now, now + 600, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps a toolbar item, which must be on show. */
	private void tap(int id) {
		assertTrue(editText.getTextActionMode().isActive());
		View item = editText.getTextActionMode().container.findViewById(id);
		item.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void selectingAWordShowsHandlesAndToolbarAndCopyPastes() {
		// In "hello world", offset 8 lies inside "world", which spans 6 to 11, so selecting the
		// word gives 6 to 11.
		longPress(8);
		tap(android.R.id.startSelectingText);
		// The handles take their place on the next draw, which Robolectric's windows do not run.
		editText.getViewTreeObserver().dispatchOnDraw();

		assertEquals(6, editText.getSelectionStart());
		assertEquals(11, editText.getSelectionEnd());
		PopupWindow handle = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(handle.getContentView() instanceof EndSelectionHandle);
		assertTrue(handle.isShowing());

		tap(android.R.id.copy);
		assertFalse(editText.getTextActionMode().isActive());
		assertFalse(handle.isShowing());

		// Offset 11 is the end of the text, so the paste appends there: "hello world" + "world".
		longPress(11);
		tap(android.R.id.paste);
		assertEquals("hello worldworld", editText.getText().toString());
	}

	@Test
	public void cutRemovesTheSelection() {
		longPress(8);
		tap(android.R.id.startSelectingText);
		tap(android.R.id.cut);

		// Cutting 6 to 11 leaves "hello " with the caret at the old start, 6.
		assertEquals("hello ", editText.getText().toString());
		assertEquals(6, editText.getSelectionStart());
	}

	@Test
	public void aToolbarOnceBelowTheFirstLineLeavesTheNextPlacementsAlone() {
		editText.setText("hello\nworld");
		// The 140 px top padding leaves room above the text. A toolbar for the second line can
		// then sit above it, while one for the first line goes below it.
		editText.setPadding(0, 140, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		// second line (above it), first line (below it, near the top), second line again
		int[] y = new int[3];
		for (int i = 0; i < 3; i++) {
			// In "hello\nworld", offset 8 is on the second line and offset 0 is on the first.
			Selection.setSelection(editText.getText(), i == 1 ? 0 : 8);
			editText.showToolbar();
			y[i] = editText.getTextActionMode().layoutParams.y;
		}
		// The same selection must be placed the same way before and after the first-line
		// placement.
		assertEquals(y[0], y[2]);
	}
}
