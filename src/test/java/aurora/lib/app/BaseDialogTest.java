package aurora.lib.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;

import com.quatetix.resources.AuroraIds;
import com.quatetix.resources.LayoutIds;

@RunWith(RobolectricTestRunner.class)
public class BaseDialogTest {

	@Test
	public void pickerDialogOpensAndDismisses() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The subclass supplies the content; here it is the library's date picker layout.
		BaseDialog dialog = new BaseDialog(activity) {
			@Override
			protected void onCreate(Bundle savedInstanceState) {
				setContentView(LayoutIds.aurora_date_picker);
			}
		};
		final int[] dismissed = new int[1];
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				dismissed[0]++;
			}
		});

		dialog.show();
		assertTrue(dialog.isShowing());
		// This id lives in that layout, so finding it shows the content was set when the dialog
		// was shown.
		assertNotNull(dialog.findViewById(AuroraIds.aurora_date_picker_layout));

		dialog.dismiss();
		// Dialog posts its dismiss listener call as a message, and idling the main looper delivers
		// it.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(false, dialog.isShowing());
		// The listener ran exactly once.
		assertEquals(1, dismissed[0]);
	}
}
