package com.quatetix.note.activity.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cc.skdogier.qaoisdfg.R;

import com.quatetix.note.VendorServerRule;
import com.quatetix.resources.AuroraIds;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The About screen on the aurora action bar, and its upgrade check against the vendor server's stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NoteAboutActivityTest {

	/**
	 * The rule answers the upgrade check. offerThisApp sets what the next answer offers.
	 */
	@Rule
	public VendorServerRule server = new VendorServerRule();

	@Before
	public void setUp() {
		// Without INTERNET granted, the check does not reach the server.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
	}

	@Test
	public void showsTitleAndVersionAndBackItemFinishes() {
		NoteAboutActivity activity = Robolectric.buildActivity(NoteAboutActivity.class).setup().get();
		TextView title = (TextView) activity.getAuroraActionBar().findViewById(AuroraIds.aurora_action_bar_title);
		assertEquals("About", title.getText().toString());
		assertEquals("MemoPad V1.0", ((TextView) activity.findViewById(R.id.note_version)).getText().toString());

		View back = activity.getAuroraActionBar().findViewById(AuroraIds.aurora_action_bar_home_layout);
		// The back item reacts to touch, not to performClick. DOWN then UP at (5, 5) falls inside
		// its bounds.
		back.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		back.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void checkUpdateShowsTheDialogForANewerVersionAndElseAToast() throws Exception {
		NoteAboutActivity activity = Robolectric.buildActivity(NoteAboutActivity.class).setup().get();
		// V2.0 is newer than the installed V1.0, so a dialog is expected. Offering 1.0 below gives
		// the toast instead.
		server.offerThisApp(activity, 1, "2.0", new byte[] {'P', 'K'});
		activity.findViewById(R.id.check_update).performClick();
		assertTrue(awaitAnswer(() -> ShadowDialog.getLatestDialog() != null));
		Dialog dialog = ShadowDialog.getLatestDialog();
		TextView notice = (TextView) dialog.findViewById(R.id.update_notice);
		assertTrue(notice.getText().toString().startsWith("A new version is available: V2.0"));
		dialog.dismiss();

		// The reset makes the null check further down see only dialogs shown after this point.
		ShadowDialog.reset();
		server.offerThisApp(activity, 0, "1.0", new byte[] {'P', 'K'});
		activity.findViewById(R.id.check_update).performClick();
		assertTrue(awaitAnswer(() -> ShadowToast.getLatestToast() != null));
		assertEquals("You have the latest version", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
	}

	/** Runs the main looper until the server's answer has been shown, for at most 30 seconds. */
	private static boolean awaitAnswer(BooleanSupplier shown) {
		// Gives up after 30 seconds, sleeping 50 ms per round, and returns false on interrupt. The
		// final check lets an answer that arrives during the last sleep still count.
		long end = System.currentTimeMillis() + 30000;
		while (!shown.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				return false;
			}
		}
		return shown.getAsBoolean();
	}
}
