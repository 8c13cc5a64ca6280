package aurora.lib.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.os.Looper;
import android.widget.CompoundButton;

@RunWith(RobolectricTestRunner.class)
public class AuroraSwitchTest {

	@Test
	public void clickTogglesAfterTheFramesPlay() {
		AuroraSwitch view = new AuroraSwitch(RuntimeEnvironment.getApplication());
		final List<Boolean> heard = new ArrayList<Boolean>();
		view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				heard.add(isChecked);
			}
		});

		view.performClick();
		// The checked state changes only after the frames play, so a second of looper time passes
		// before the check.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(view.isChecked());

		view.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(false, view.isChecked());
		// One callback per click, in click order.
		assertEquals(2, heard.size());
		assertEquals(true, heard.get(0));
		assertEquals(false, heard.get(1));
	}
}
