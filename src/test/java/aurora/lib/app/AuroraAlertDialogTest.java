package aurora.lib.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quatetix.resources.AuroraIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The qualifiers fix the screen at 360 x 640 dp at xhdpi (2x), which is 720 x 1280 px. The touch
 * test's coordinates rely on this.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AuroraAlertDialogTest {

	private Activity activity;
	/**
	 * Each listener call appends which. The multi-choice listeners store an uncheck as the negated
	 * position.
	 */
	private final List<Integer> clicks = new ArrayList<Integer>();

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private final DialogInterface.OnClickListener recorder = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			clicks.add(which);
		}
	};

	/**
	 * A new row view from the adapter. The dialog acts on whatever view is passed to
	 * performItemClick, so assertions must read this same view.
	 */
	private View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void confirmDialogRunsOkListenerAndCloses() {
		AuroraAlertDialog dialog = new AuroraAlertDialogBuilder(activity, 0)
				.setTitle(android.R.string.dialog_alert_title)
				.setMessage("Delete this note?")
				.setNegativeButton(android.R.string.cancel, null)
				.setPositiveButton(android.R.string.ok, recorder)
				.create();
		dialog.show();
		assertEquals(activity.getText(android.R.string.dialog_alert_title),
				((TextView) dialog.findViewById(AuroraIds.aurora_alertTitle)).getText());
		assertEquals("Delete this note?", ((TextView) dialog.findViewById(AuroraIds.aurora_message)).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idled so that any posted click or dismiss work runs before the asserts.
		ShadowLooper.idleMainLooper();
		assertEquals(Arrays.asList(DialogInterface.BUTTON_POSITIVE), clicks);
		assertFalse(dialog.isShowing());

		// Cancel without a listener only closes.
		dialog = new AuroraAlertDialogBuilder(activity).setMessage("Sure?")
				.setNegativeButton(android.R.string.cancel, null).show();
		// A button that was never set is GONE.
		assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		// Still 1, because the cancel button has no listener and added nothing.
		assertEquals(1, clicks.size());
	}

	@Test
	public void singleChoiceListReportsChosenRowAndStaysOpen() {
		// Row 0 starts checked.
		AuroraAlertDialog dialog = new AuroraAlertDialogBuilder(activity)
				.setSingleChoiceItems(new String[] { "20261212", "20261130" }, 0, recorder)
				.setPositiveButton(android.R.string.ok, null)
				.show();
		ListView list = (ListView) dialog.findViewById(AuroraIds.aurora_select_dialog_listview);
		assertEquals(0, list.getCheckedItemPosition());
		// Clicking another row reports it and moves the check, while the dialog stays open.
		list.performItemClick(row(list, 1), 1, 1);
		assertEquals(Arrays.asList(1), clicks);
		assertEquals(1, list.getCheckedItemPosition());
		assertTrue(dialog.isShowing());
	}

	@Test
	public void multiChoiceListWithoutCheckedStatesTogglesTheClickedRow() {
		// Null checked states leave every row unchecked.
		AuroraAlertDialog dialog = new AuroraAlertDialogBuilder(activity)
				.setMultiChoiceItems(Arrays.<CharSequence>asList("work", "home"), null,
						new DialogInterface.OnMultiChoiceClickListener() {
							public void onClick(DialogInterface dialog, int which, boolean isChecked) {
								clicks.add(isChecked ? which : -which);
							}
						})
				.show();
		ListView list = (ListView) dialog.findViewById(AuroraIds.aurora_select_dialog_listview);
		View row = row(list, 1);
		// Two clicks on the same row check it and then uncheck it, giving 1 and then -1.
		list.performItemClick(row, 1, 1);
		list.performItemClick(row, 1, 1);
		assertEquals(Arrays.asList(1, -1), clicks);
	}

	@Test
	public void addRowAddsNewNameCheckedAndReportsDuplicates() {
		final List<Object[]> added = new ArrayList<Object[]>();
		MultiChoiceInputListener listener = new MultiChoiceInputListener() {
			public void onItemChecked(DialogInterface dialog, int which, boolean duplicated, CharSequence value) {
				added.add(new Object[] { which, duplicated, value.toString() });
			}

			public void bindInput(EditText editText, Button button) {
			}

			public void onClick(DialogInterface dialog, int which, boolean isChecked) {
				clicks.add(isChecked ? which : -which);
			}
		};
		// The lists are mutable because the dialog edits them in place. The last name is the add
		// row: new names go in before it.
		List<CharSequence> names = new ArrayList<CharSequence>(Arrays.<CharSequence>asList("work", "home", "New label"));
		List<Boolean> states = new ArrayList<Boolean>(Arrays.asList(false, false, false));
		AuroraAlertDialog dialog = new AuroraAlertDialogBuilder(activity)
				.setMultiChoiceItems(names, states, listener)
				.setPositiveButton(android.R.string.ok, null)
				.show();
		ListView list = (ListView) dialog.findViewById(AuroraIds.aurora_select_dialog_listview);

		// A normal row flips its entry in the given states list and reports its position.
		list.performItemClick(row(list, 0), 0, 0);
		assertEquals(Arrays.asList(0), clicks);
		assertEquals(true, states.get(0));

		View addRow = row(list, 2);
		// The add row shows its input instead of reporting a click, so clicks stays at one.
		list.performItemClick(addRow, 2, 2);
		EditText input = (EditText) addRow.findViewById(android.R.id.text2);
		assertEquals(View.VISIBLE, input.getVisibility());
		assertEquals(1, clicks.size());
		input.setText("trip");
		// button1 confirms the input. The new name goes in before the add row and starts checked.
		addRow.findViewById(android.R.id.button1).performClick();
		assertEquals("[work, home, trip, New label]", names.toString());
		// Only the first three states are compared.
		assertEquals(Arrays.asList(true, false, true), states.subList(0, 3));
		assertTrue(((CheckBox) row(list, 2).findViewById(AuroraIds.aurora_select_dialog_checkbox)).isChecked());
		// The new name is reported at its new position 2, and not as a duplicate.
		assertEquals(Arrays.asList(2, false, "trip"), Arrays.asList(added.get(0)));

		// The add row has moved to 3.
		addRow = row(list, 3);
		list.performItemClick(addRow, 3, 3);
		((EditText) addRow.findViewById(android.R.id.text2)).setText("work");
		// An existing name is reported as a duplicate at the add row's position and is not
		// inserted, so names stays at 4.
		addRow.findViewById(android.R.id.button1).performClick();
		assertEquals(Arrays.asList(3, true, "work"), Arrays.asList(added.get(1)));
		assertEquals(4, names.size());
	}

	@Test
	public void outsideTouchClosesOnlyWhenAskedAndOnlyOutsideThePanel() {
		AuroraAlertDialog dialog = new AuroraAlertDialogBuilder(activity).setMessage("Sure?").show();
		ShadowLooper.idleMainLooper();
		View decor = dialog.getWindow().getDecorView();
		// 720 x 1280 px screen, a 626 px wide panel in the middle: x 700 is right of it.
		MotionEvent outside = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 700, 640, 0);
		// Outside the panel, but closing on outside touch is not yet on, so the dialog stays.
		decor.dispatchTouchEvent(outside);
		assertTrue(dialog.isShowing());
		dialog.setCanceledOnTouchOutside(true);
		// 360, 640 is the screen centre and lies inside the panel, so the dialog stays open even
		// now.
		decor.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 360, 640, 0));
		assertTrue(dialog.isShowing());
		// The same outside touch now closes the dialog.
		decor.dispatchTouchEvent(outside);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void progressDialogShowsMessageAndSpinner() {
		AuroraProgressDialog dialog = AuroraProgressDialog.createAndShow(activity, null, "Backing up", true, false);
		assertTrue(dialog.isShowing());
		TextView message = (TextView) dialog.findViewById(AuroraIds.aurora_message);
		assertEquals("Backing up", message.getText().toString());
		assertEquals(View.VISIBLE, message.getVisibility());
		ProgressBar spinner = (ProgressBar) dialog.findViewById(AuroraIds.aurora_progress);
		// isShown needs the bar and every parent to be visible, so this also checks that the
		// layout shows it.
		assertTrue(spinner.isShown());
		assertTrue(spinner.isIndeterminate());
	}
}
