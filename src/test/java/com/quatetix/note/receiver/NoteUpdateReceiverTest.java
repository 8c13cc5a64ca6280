package com.quatetix.note.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import aurora.lib.app.AuroraAlertDialog;
import aurora.lib.widget.OnIndexChangedListener;

import cc.skdogier.qaoisdfg.R;

import com.quatetix.note.NoteStartActivity;
import com.quatetix.note.VendorServerRule;
import com.quatetix.note.activity.NewNoteActivity;
import com.quatetix.note.util.DateUtil;
import com.quatetix.resources.AuroraIds;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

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

	/** Starts the app once, then writes one new note with a gallery picture and the first label, through the editor's menu. */
	private void startAndWriteANote() throws Exception {
		Robolectric.buildActivity(NoteStartActivity.class).setup();
		NewNoteActivity editor = Robolectric.buildActivity(NewNoteActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		OnIndexChangedListener menu = ReflectionHelpers.getField(editor, "menuCallback");
		File picture = new File(app.getCacheDir(), "sea.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		menu.onIndexChanged(R.id.action_select_photo);
		shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent,
				Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		menu.onIndexChanged(R.id.action_add_label);
		AuroraAlertDialog labels = (AuroraAlertDialog) ShadowDialog.getLatestDialog();
		ListView list = (ListView) labels.findViewById(AuroraIds.aurora_select_dialog_listview);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		labels.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void uploadPostsTheCountersOnceADayAndResetsThem() throws Exception {
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		SharedPreferences prefs = app.getSharedPreferences("note_share_pref", Context.MODE_PRIVATE);
		startAndWriteANote();
		prefs.edit().putInt("backup_times", 2).commit();

		broadcast("com.quatetix.note.NOTE_UPLOAD");
		File reports = new File(server.getCatalog(), "reports.txt");
		List<String> stored = Files.readAllLines(reports.toPath(), StandardCharsets.UTF_8);
		assertEquals(1, stored.size());
		for (String count : new String[] { "\"start\":1", "\"add\":1", "\"gallery\":1", "\"tag\":1", "\"backup\":2" }) {
			assertTrue(stored.get(0), stored.get(0).contains(count));
		}
		for (String counter : new String[] { "start_times", "add_times", "gallery_times", "tag_times", "backup_times" }) {
			assertEquals(counter, 0, prefs.getInt(counter, -1));
		}
		assertEquals(DateUtil.getToday(), prefs.getString("last_upload_time", ""));

		prefs.edit().putInt("start_times", 1).commit();
		broadcast("com.quatetix.note.NOTE_UPLOAD");
		assertEquals(1, Files.readAllLines(reports.toPath(), StandardCharsets.UTF_8).size());
	}
}
