package aurora.lib.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.quatetix.resources.AuroraIds;
import com.quatetix.resources.LayoutIds;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AuroraSearchViewTest {

	@Test
	public void typingSubmittingAndClosing() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		activity.setContentView(LayoutIds.aurora_searchview_activity);
		AuroraSearchView searchView = (AuroraSearchView) activity.findViewById(AuroraIds.aurora_activity_searchviewwidget);
		final List<String> changes = new ArrayList<String>();
		final List<String> submits = new ArrayList<String>();
		searchView.setOnQueryTextListener(new OnQueryTextListener() {
			public boolean onQueryTextSubmit(String query) {
				submits.add(query);
				return true;
			}

			public boolean onQueryTextChange(String text) {
				changes.add(text);
				return true;
			}
		});

		// Appending goes through the text watchers, as typing does.
		searchView.queryTextView.append("abc");
		// Lets posted view updates run before the hint and close button are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("abc", changes.get(changes.size() - 1));
		assertEquals(View.GONE, searchView.hintView.getVisibility());
		assertEquals(View.VISIBLE, searchView.closeButton.getVisibility());

		// Both DOWN and UP of Enter are sent. The pair must give exactly one submission.
		searchView.queryTextView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		searchView.queryTextView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		// The submitted query is the typed text, submitted once.
		assertEquals("[abc]", submits.toString());

		// Close clears the text, which reports an empty change. The hint returns, and the close
		// button becomes INVISIBLE, not GONE.
		searchView.closeButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", searchView.queryTextView.getText().toString());
		assertEquals("", changes.get(changes.size() - 1));
		assertEquals(View.VISIBLE, searchView.hintView.getVisibility());
		assertEquals(View.INVISIBLE, searchView.closeButton.getVisibility());
	}
}
