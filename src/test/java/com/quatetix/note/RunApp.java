package com.quatetix.note;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs the app (README "Run"; not one of the tests): starts the launcher activity that the
 * manifest names, follows each activity it starts, and draws every screen into
 * target/screens/NN-Activity.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

	@Test
	public void run() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		File dir = new File("target/screens");
		dir.mkdirs();
		// The loop ends when a screen starts no further activity. n counts the screens from 1, so
		// the files sort in the order they were visited.
		for (int n = 1; intent != null; n++) {
			// asSubclass throws ClassCastException if the named component is not an Activity.
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
			settle();
			// %02d pads the number to two digits: screen 3 of NoteMainActivity gives
			// 03-NoteMainActivity.png. Past 99 the names have three digits and no longer sort in
			// order.
			File png = new File(dir, String.format("%02d-%s.png", n, screen.getSimpleName()));
			draw(activity, png);
			System.out.println("screen: " + png);
			// Only the next started activity is followed. Any further ones this screen started are
			// not visited.
			intent = shadowOf(activity).getNextStartedActivity();
		}
	}

	/**
	 * Lets the screen's loader threads and image loads come back to the main thread.
	 */
	private static void settle() throws InterruptedException {
		// Thirty rounds of idling and a 50 ms sleep give other threads about 1.5 s to post back.
		// Idling alone never waits for them.
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
	}

	private static void draw(Activity activity, File png) throws IOException {
		View root = activity.getWindow().getDecorView();
		// createBitmap throws on a zero width or height, so the decor view must already be laid
		// out, which visible() does.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
