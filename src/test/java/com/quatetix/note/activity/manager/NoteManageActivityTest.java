package com.quatetix.note.activity.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;

import aurora.lib.app.AuroraAlertDialog;
import aurora.lib.widget.PopupMenu;

import cc.skdogier.qaoisdfg.R;

import com.quatetix.note.NoteMainActivity;
import com.quatetix.note.activity.NewNoteActivity;
import com.quatetix.note.alarm.AlarmScheduler;
import com.quatetix.note.bean.NoteResult;
import com.quatetix.note.db.NoteDatabase;
import com.quatetix.note.util.AppPaths;
import com.quatetix.note.util.BooleanPrefs;
import com.quatetix.note.util.PreferenceUtil;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NoteManageActivityTest {

	/** The restore made the alarm scheduler, which keeps this test's database: the next test gets a new one. */
	@After
	public void tearDown() throws Exception {
		// The indent test switches indentation on. Turning it off here means later tests start
		// with plain Enter.
		BooleanPrefs.setIndentEnabled(false);
		Field scheduler = AlarmScheduler.class.getDeclaredField("instance");
		scheduler.setAccessible(true);
		scheduler.set(null, null);
	}

	@Test
	public void backupThenRestoreBringsDeletedNotesBackToTheList() throws Exception {
		// Update times 1, 2 and 3 set the list order, newest first, as the expected "[cheddar,
		// bread, apples]" shows.
		NoteDatabase db = new NoteDatabase(RuntimeEnvironment.getApplication());
		db.open();
		db.insert(note("a", "apples", 1));
		db.insert(note("b", "bread", 2));
		db.insert(note("c", "cheese", 3));
		NoteMainActivity main = Robolectric.buildActivity(NoteMainActivity.class).setup().visible().get();
		main.onIndexChanged(R.id.action_settings);
		// Settings is opened for a result. Handing that result back to main is what makes it
		// reload.
		Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
		NoteManageActivity manage = Robolectric.buildActivity(NoteManageActivity.class, settings).setup().get();

		manage.findViewById(R.id.manage_backup).performClick();
		clickOk();
		// Exactly one .bak file is expected, holding a serialized list of all three notes.
		File[] backups = waitForBackup();
		assertEquals(1, backups.length);
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(backups[0]))) {
			assertEquals(3, ((List<?>) in.readObject()).size());
		}

		// Note c is edited rather than deleted. After the restore it keeps the edit ("cheddar"),
		// while the deleted notes come back from the backup.
		for (NoteResult note : db.queryAllNotes()) {
			if (note.getTitle().equals("c")) {
				note.setAuthor("cheddar");
				db.update(note);
			} else {
				db.deleteNote(String.valueOf(note.getCode()));
			}
		}
		manage.findViewById(R.id.manage_restore).performClick();
		clickOk();
		waitFor(() -> manage.restored);
		// finish() is needed before the result code can be read.
		manage.finish();
		assertEquals(Activity.RESULT_OK, shadowOf(manage).getResultCode());

		shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
		waitFor(() -> shownNotes(main).contains("cheddar"));
		assertEquals("[cheddar, bread, apples]", shownNotes(main).toString());
		db.close();
	}

	/** A backup whose write fails leaves the earlier backup of the same name in place. */
	@Test
	public void aFailedBackupKeepsTheEarlierOneOfTheSameName() throws Exception {
		NoteManageActivity manage = Robolectric.buildActivity(NoteManageActivity.class).setup().get();
		File old = new File(AppPaths.backupDir, "20240101_120000.bak");
		File blocked = new File(AppPaths.backupDir, old.getName() + ".tmp/x");
		// a folder where the temporary file goes makes the write fail
		assertTrue(blocked.mkdirs());
		Files.write(old.toPath(), new byte[] { 1 });
		try {
			new BackupTask(manage).writeBackup(old.getName());
			assertTrue(old.exists());
		} finally {
			// The child goes first because a directory that is not empty cannot be deleted.
			blocked.delete();
			blocked.getParentFile().delete();
			old.delete();
		}
	}

	@Test
	public void indentSwitchedOnHereMakesEnterIndentInTheEditor() {
		NoteManageActivity manage = Robolectric.buildActivity(NoteManageActivity.class).setup().get();
		CompoundButton indent = (CompoundButton) manage.findViewById(R.id.indent_switch);
		assertFalse(indent.isChecked());
		indent.performClick();
		// Advancing the looper one second runs the delayed work the switch posted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		NewNoteActivity editor = Robolectric.buildActivity(NewNoteActivity.class,
				new Intent().putExtra("note_type", 1)).setup().visible().get();
		EditText content = (EditText) editor.findViewById(R.id.note_content);
		content.getText().insert(0, "Dear Ann,");
		content.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		// With indentation on, Enter inserts a newline followed by eight spaces.
		assertEquals("Dear Ann,\n        ", content.getText().toString());
	}

	@Test
	public void shareMenuSendsTheAppPageToWeChatAndOpensTheWeiboScreen() {
		NoteManageActivity manage = Robolectric.buildActivity(NoteManageActivity.class).setup().visible().get();
		manage.findViewById(R.id.manage_share).performClick();
		PopupMenu menu = manage.getMenuPopup();
		assertTrue(menu.isShowing());
		int sent = WXAPIFactory.getOutbox().size();
		// Position 2 is the chat-session share. Position 0 opens NoteShareActivity.
		menu.listView.performItemClick(null, 2, 2);
		SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.getOutbox().get(sent);
		assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
		assertEquals("http://www.notes.example", ((WXWebpageObject) req.message.mediaObject).webpageUrl);

		menu.listView.performItemClick(null, 0, 0);
		assertEquals(NoteShareActivity.class.getName(),
				shadowOf(manage).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void paperChoiceOutlivesTheScreenAndTheViewerClosesOnTap() {
		NotePaperChangeActivity chooser = Robolectric.buildActivity(NotePaperChangeActivity.class).setup().visible().get();
		ListView list = (ListView) chooser.findViewById(R.id.paper_list);
		// Row 0 is the default paper. Choosing row 1 has to persist past recreating the screen.
		assertTrue(box(list, 0).isChecked());
		box(list, 1).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		chooser = Robolectric.buildActivity(NotePaperChangeActivity.class).setup().visible().get();
		list = (ListView) chooser.findViewById(R.id.paper_list);
		assertFalse(box(list, 0).isChecked());
		assertTrue(box(list, 1).isChecked());

		list.getChildAt(1).findViewById(R.id.paper_edit_view).performClick();
		Intent view = shadowOf(chooser).getNextStartedActivity();
		NotePaperViewActivity viewer = Robolectric.buildActivity(NotePaperViewActivity.class, view).setup().get();
		viewer.findViewById(R.id.paper_view).performClick();
		assertTrue(viewer.isFinishing());
	}

	/** A row that showed another paper, bound again to the chosen one, leaves the choice as it was. */
	@Test
	public void aRowReboundToTheChosenPaperKeepsTheChoice() {
		NotePaperChangeActivity chooser = Robolectric.buildActivity(NotePaperChangeActivity.class).setup().visible().get();
		ListView list = (ListView) chooser.findViewById(R.id.paper_list);
		// Row 1's view is reused for position 0. Binding it must not fire its checkbox and move
		// the saved choice away from 0.
		list.getAdapter().getView(0, list.getChildAt(1), list);
		assertEquals(0, PreferenceUtil.getInt("paper_which_selected", 0));
	}

	private static CompoundButton box(ListView list, int row) {
		// getChildAt counts visible rows, which match adapter positions only while the list is
		// unscrolled.
		return (CompoundButton) list.getChildAt(row).findViewById(R.id.paper_selected);
	}

	private static NoteResult note(String title, String text, long time) {
		NoteResult note = new NoteResult();
		note.setTitle(title);
		// Author and summary both get the text, and shownNotes reads the author.
		note.setAuthor(text);
		note.setSummary(text);
		note.setUpdateTime(time);
		return note;
	}

	private static void clickOk() {
		// The idle lets the confirmation dialog be shown before its positive button is clicked.
		shadowOf(Looper.getMainLooper()).idle();
		((AuroraAlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	private static File[] waitForBackup() {
		waitFor(() -> {
			// listFiles gives null while the directory is missing. Any extra file there keeps the
			// wait from finishing.
			File[] files = AppPaths.backupDir.listFiles();
			return files != null && files.length == 1 && files[0].getName().endsWith(".bak");
		});
		return AppPaths.backupDir.listFiles();
	}

	private static List<String> shownNotes(NoteMainActivity main) {
		ListView list = (ListView) main.findViewById(R.id.note_list);
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++) {
			// Items that are not NoteResult, such as headers, are skipped.
			if (list.getItemAtPosition(i) instanceof NoteResult) {
				texts.add(((NoteResult) list.getItemAtPosition(i)).getAuthor());
			}
		}
		return texts;
	}

	/** The tasks run on threads of their own and post back to the main looper. */
	private static void waitFor(BooleanSupplier condition) {
		// Fails after 10 seconds. The 10 ms sleep lets the task threads run between idles.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
