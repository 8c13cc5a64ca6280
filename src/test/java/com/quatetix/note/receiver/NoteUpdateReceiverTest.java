package com.quatetix.note.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.quatetix.note.VendorServerRule;
import com.quatetix.note.util.DateUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The background jobs that the alarms start: the update check and the daily usage report. */
@RunWith(RobolectricTestRunner.class)
public class NoteUpdateReceiverTest {

	@Rule
	public VendorServerRule server = new VendorServerRule();
	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
	}

	/** Sends the broadcast as the alarm does and waits for the thread that the receiver starts. */
	private void broadcast(String action) throws InterruptedException {
		app.sendBroadcast(new Intent(action));
		shadowOf(Looper.getMainLooper()).idle();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof UpdateCheckThread || thread instanceof UploadThread) {
				thread.join(20000);
			}
		}
	}

	@Test
	public void checkUpdateNotifiesOnlyWhenTheServerHasANewerVersion() throws Exception {
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		server.offerThisApp(app, 0);
		broadcast("com.quatetix.note.NOTE_CHECK_UPDATE");
		assertNull(shadowOf(notifications).getNotification(131072));

		server.offerThisApp(app, 1);
		broadcast("com.quatetix.note.NOTE_CHECK_UPDATE");
		assertNotNull(shadowOf(notifications).getNotification(131072));
	}

	@Test
	public void uploadPostsTheCountersOnceADayAndResetsThem() throws Exception {
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		SharedPreferences prefs = app.getSharedPreferences("note_share_pref", Context.MODE_PRIVATE);
		prefs.edit().putInt("start_times", 5).putInt("backup_times", 2).commit();

		broadcast("com.quatetix.note.NOTE_UPLOAD");
		File reports = new File(server.getCatalog(), "reports.txt");
		List<String> stored = Files.readAllLines(reports.toPath(), StandardCharsets.UTF_8);
		assertEquals(1, stored.size());
		assertTrue(stored.get(0), stored.get(0).contains("\"start\":5") && stored.get(0).contains("\"backup\":2"));
		assertEquals(0, prefs.getInt("start_times", -1));
		assertEquals(0, prefs.getInt("backup_times", -1));
		assertEquals(DateUtil.getToday(), prefs.getString("last_upload_time", ""));

		prefs.edit().putInt("start_times", 1).commit();
		broadcast("com.quatetix.note.NOTE_UPLOAD");
		assertEquals(1, Files.readAllLines(reports.toPath(), StandardCharsets.UTF_8).size());
	}
}
