package com.quatetix.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import aurora.lib.app.AuroraActivity;
import aurora.lib.app.AuroraAlertDialog;
import aurora.lib.widget.ActionBarItemType;

import cc.skdogier.qaoisdfg.R;

import com.quatetix.note.adapter.NoteListAdapter2;
import com.quatetix.note.alarm.NoteAlarmReceiver;
import com.quatetix.note.bean.NoteResult;
import com.quatetix.note.db.LabelDatabase;
import com.quatetix.note.db.NoteDatabase;
import com.quatetix.note.ui.PLA_ListView;

import java.util.ArrayList;

/**
 * The notes of one label in two columns, opened from the main label list with the extra
 * "labelname". A tap opens the note in the editor, a long press offers to delete it, and the next
 * page comes when the list is scrolled to its footer.
 */
public class LabelTabActivity2 extends AuroraActivity {

	Context context;

	AuroraAlertDialog dialog;

	PLA_ListView listView;

	View emptyView;

	View footerView;

	View footerProgress;

	TextView footerText;

	LabelTab2Handler handler;

	NoteDatabase noteDb;

	/** The label's row id, the key of its notes in the store. */
	String labelId;

	/** The notes shown; changed on the main thread only. */
	ArrayList<NoteResult> notes = new ArrayList<NoteResult>();

	/** The page that a loader thread read last. */
	ArrayList<NoteResult> loadedNotes;

	NoteListAdapter2 noteAdapter;

	int totalCount;

	/** The pages loaded, counted from 1. */
	int pageIndex = 1;

	int pageSize = 10;

	boolean allLoaded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// The name is needed only for the title and the id lookup, so it is not kept in a field.
		String labelName = getIntent().getStringExtra("labelname");
		showMenu(R.layout.label_tab_activity2);
		getAuroraActionBar().setTitle(labelName);
		getAuroraActionBar().addItem(ActionBarItemType.GoHome, 0);
		getAuroraActionBar().setOnAuroraActionBarListener(new LabelTab2MenuListener(this));

		LabelDatabase labelDb = new LabelDatabase(this);
		labelDb.open();
		labelId = labelDb.getLabelId(labelName);
		// The label store is used only to find the id, so it closes at once; this screen offers no
		// rename.
		labelDb.close();
		noteDb = new NoteDatabase(this);
		noteDb.open();

		listView = (PLA_ListView) findViewById(R.id.label_note_list);
		emptyView = findViewById(R.id.label_note_empty);
		footerView = getLayoutInflater().inflate(R.layout.note_list_footer, null);
		footerProgress = footerView.findViewById(R.id.footer_progress);
		footerText = (TextView) footerView.findViewById(R.id.footer_text);
		listView.addFooterView(footerView);
		// The adapter wraps notes itself, so the list is changed in place (clear, add, remove)
		// rather than rebound.
		noteAdapter = new NoteListAdapter2(this, notes, null);
		listView.setAdapter(noteAdapter);
		listView.setOnItemClickListener(new Label2ItemClickListener(this));
		listView.setOnItemLongClickListener(new Label2ItemLongClickListener(this));
		listView.setOnScrollListener(new Label2ScrollListener(this));

		handler = new LabelTab2Handler(this);
		handler.requestLoad();
	}

	@Override
	protected void onDestroy() {
		// Pending messages are dropped before the store closes, so no load runs against a closed
		// database.
		handler.removeCallbacksAndMessages(null);
		noteDb.close();
		super.onDestroy();
	}

	/**
	 * Back from the editor the note may have changed: the list starts again from the first page.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 102 && resultCode == RESULT_OK) {
			pageIndex = 1;
			allLoaded = false;
			handler.requestLoad();
			// Passed on, so the screen that opened this one knows a note changed.
			setResult(RESULT_OK);
		}
	}

	/**
	 * Runs on a loader thread: reads the next page into loadedNotes.
	 */
	void loadNextPage() {
		// pageIndex moves first: from page 1 the read asks for page 2.
		pageIndex++;
		loadedNotes = noteDb.getNotesByLabel(labelId, pageIndex, pageSize);
	}

	/**
	 * Deletes the note at the position with its reminder; the first note of the next page moves up
	 * so that the pages stay whole.
	 */
	void deleteNote(int position) {
		// The removed note's code is the key of both its row and its alarm.
		NoteResult note = notes.remove(position);
		noteDb.deleteNote(String.valueOf(note.getCode()));
		// Action 2, the same one the editor uses when a reminder is switched off.
		NoteAlarmReceiver.updateAlarm(note.getCode(), 2);
		// The count is read again after the delete rather than lowered by one.
		totalCount = noteDb.getNoteCountByLabel(labelId);
		// e.g. 10 shown of 11 left after the delete: one more note is pulled in. With 9 shown of
		// 9, none is.
		if (notes.size() < totalCount) {
			NoteResult next = noteDb.getNextNote(labelId, pageIndex, pageSize);
			// null when nothing follows the loaded pages.
			if (next != null) {
				notes.add(next);
			}
		}
		noteAdapter.notifyDataSetChanged();
		handler.showEmptyView();
		setResult(RESULT_OK);
	}

	/** The home item of the action bar: back to the note list. */
	void onFirstBarItemSelected() {
		finish();
	}
}
