package com.quatetix.note.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import aurora.lib.app.AuroraAlertDialog;

import com.quatetix.note.bean.NoteResult;
import com.quatetix.note.bean.TaskInfo;
import com.quatetix.note.db.LabelDatabase;
import com.quatetix.note.db.NoteDatabase;
import com.quatetix.resources.AuroraIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cc.skdogier.qaoisdfg.R;

/** The editor's label dialog: a new label from the add row, at most two checked, no duplicates. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LabelPickerTest {

	private LabelDatabase labels;

	private NewNoteActivity editor;

	private AuroraAlertDialog dialog;

	private ListView list;

	private AuroraAlertDialog openPicker() {
		new ActionMenuListener(editor).onIndexChanged(R.id.action_add_label);
		dialog = (AuroraAlertDialog) ShadowDialog.getLatestDialog();
		list = (ListView) dialog.findViewById(AuroraIds.aurora_select_dialog_listview);
		return dialog;
	}

	private void tap(int position) {
		// A fresh row view comes from the adapter, and its position is also used as the id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	private void addLabel(String name) {
		// The add row is always last, so 3 labels give 4 rows.
		int addRow = list.getAdapter().getCount() - 1;
		View row = list.getAdapter().getView(addRow, null, list);
		// The order matters: the add row is clicked to open its field, then the name is typed,
		// then button1 confirms it.
		list.performItemClick(row, addRow, addRow);
		((EditText) row.findViewById(android.R.id.text2)).setText(name);
		row.findViewById(android.R.id.button1).performClick();
	}

	@Test
	public void aNewLabelAndAnotherAreSavedOnTheNoteAndAThirdOrADuplicateIsRefused() {
		labels = new LabelDatabase(RuntimeEnvironment.getApplication());
		labels.open();
		for (String name : new String[] { "work", "home" }) {
			TaskInfo label = new TaskInfo();
			label.setName(name);
			labels.insert(label);
		}
		editor = Robolectric.buildActivity(NewNoteActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		editor.contentEdit.setText("packing list");

		openPicker();
		addLabel("trip");
		assertEquals(3, labels.queryAllLabels().size());
		// The new label arrives checked, so this tap makes two. Tapping position 1 as a third
		// shows the notice and disables OK until it is unchecked.
		tap(0);
		View ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		assertTrue(ok.isEnabled());
		tap(1);
		assertEquals(editor.getString(R.string.note_choose_label_notice), ShadowToast.getTextOfLatestToast());
		assertFalse(ok.isEnabled());
		tap(1);
		assertTrue(ok.isEnabled());
		ok.performClick();
		shadowOf(Looper.getMainLooper()).idle();

		NoteDatabase notes = new NoteDatabase(RuntimeEnvironment.getApplication());
		notes.open();
		// Confirming saved the note, so it now has a code to look up.
		NoteResult saved = notes.getNote(editor.noteData.getCode());
		assertEquals("packing list", saved.getAuthor());
		// The first chosen label goes to coverUrl and the second to downloadUrl.
		assertEquals("work", saved.getCoverUrl());
		assertEquals("trip", saved.getDownloadUrl());

		openPicker();
		// A name that already exists is refused with a notice, and no label or row is added.
		addLabel("work");
		assertEquals(editor.getString(R.string.note_add_label_notice), ShadowToast.getTextOfLatestToast());
		assertEquals(3, labels.queryAllLabels().size());
		assertEquals(4, list.getAdapter().getCount());
		notes.close();
		labels.close();
	}
}
