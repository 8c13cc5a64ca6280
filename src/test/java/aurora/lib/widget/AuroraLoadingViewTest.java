package aurora.lib.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import android.app.Activity;

@RunWith(RobolectricTestRunner.class)
public class AuroraLoadingViewTest {

	@Test
	public void loadingStopsWhenItsScreenGoes() {
		ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
		AuroraLoadingView loading = new AuroraLoadingView(screen.get());
		screen.get().setContentView(loading);
		loading.startLoading();
		// The animator is private and read by reflection, so its state can be checked after the
		// view is gone.
		HeaderAnimator animator = ReflectionHelpers.getField(loading, "animator");
		assertTrue(animator.isRunning());

		// Only destroy is called here. No explicit stop is made, so tearing down the screen must
		// stop the animation.
		screen.destroy();
		assertFalse(animator.isRunning());
	}
}
