package com.quatetix.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import aurora.lib.app.AuroraActivity;
import aurora.lib.app.AuroraAlertDialog;
import aurora.lib.app.AuroraAlertDialogBuilder;
import aurora.lib.widget.ActionBarItemType;
import aurora.lib.widget.AuroraActionBar;
import aurora.lib.widget.AuroraEditText;
import aurora.lib.widget.AuroraListView;

import cc.skdogier.qaoisdfg.R;

import com.quatetix.note.adapter.NoteListAdapter;
import com.quatetix.note.bean.NoteResult;
import com.quatetix.note.db.LabelDatabase;
import com.quatetix.note.db.NoteDatabase;
import com.quatetix.note.util.TextLimitUtils;

import java.util.ArrayList;

/**
 * The notes of one label in one column, started with the extra "labelname" as the two-column
 * screen is. The edit item of the bar (or the Menu key) opens the menu: rename or delete the label.
 * A note slid aside can be deleted; the next page comes when the list is scrolled to its footer.
 */
public class LabelTabActivity extends AuroraActivity {

	Context context;

	AuroraAlertDialog dialog;

	InputMethodManager inputMethodManager;

	LabelDatabase labelDb;

	NoteDatabase noteDb;

	/** The label's row id, the key of its notes in the store. */
	String labelId;

	String labelName;

	AuroraActionBar actionBar;

	AuroraListView listView;

	NoteListAdapter noteAdapter;

	ArrayList<NoteResult> notes;

	ArrayList<NoteResult> loadedNotes;

	int totalCount;

	/** The pages loaded, counted from 1. */
	int pageIndex = 1;

	/**
	 * Notes read per page.
	 */
	int pageSize = 10;

	boolean loadCompleted;

	/**
	 * Cleared together with pageIndex when the list restarts from the first page.
	 */
	boolean allLoaded;

	View footerView;

	View footerProgress;

	TextView footerText;

	View emptyView;

	LabelTabHandler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		labelName = getIntent().getStringExtra("labelname");
		showMenu(R.layout.label_tab_activity);
		actionBar = getAuroraActionBar();
		actionBar.setTitle(labelName);
		actionBar.addItem(ActionBarItemType.Edit, 0);
		actionBar.setOnAuroraActionBarListener(new LabelTabMenuListener(this));
		setMenuCallback(new LabelTabActionListener(this));
		showNormalMenu(R.menu.label_tab_menu);

		labelDb = new LabelDatabase(this);
		// The label store stays open for the life of the screen, since renaming writes through
		// labelDb.
		labelDb.open();
		labelId = labelDb.getLabelId(labelName);
		noteDb = new NoteDatabase(this);
		noteDb.open();

		listView = (AuroraListView) findViewById(R.id.label_note_list);
		emptyView = findViewById(R.id.label_note_empty);
		footerView = getLayoutInflater().inflate(R.layout.note_list_footer, null);
		footerProgress = footerView.findViewById(R.id.footer_progress);
		footerText = (TextView) footerView.findViewById(R.id.footer_text);
		// Added as not selectable and with no data behind it, so it is not treated as a note.
		listView.addFooterView(footerView, null, false);
		listView.setOnItemClickListener(new NoteItemClickListener(this));
		listView.setOnScrollListener(new LabelTabScrollListener(this));
		listView.setListStateListener(new LabelTabDeleteListener(this));
		listView.setOnChildPositionListener(new NoteDeleteListener(this));

		handler = new LabelTabHandler(this);
		handler.requestLoad();
	}

	@Override
	protected void onDestroy() {
		// Pending messages are dropped before the stores close, so none of them runs against a
		// closed database.
		handler.removeCallbacksAndMessages(null);
		noteDb.close();
		labelDb.close();
		super.onDestroy();
	}

	/**
	 * Back from the editor the note may have changed: the list starts again from the first page.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK back from request 102 reloads; any other result leaves the list as it
		// is.
		if (requestCode == 102 && resultCode == RESULT_OK) {
			// pageIndex and allLoaded go back together, so paging starts again from page 1.
			pageIndex = 1;
			allLoaded = false;
			handler.requestLoad();
		}
	}

	void bindNotes(ArrayList<NoteResult> notes) {
		// A new adapter is built for each list handed in, replacing the one bound before.
		noteAdapter = new NoteListAdapter(this, notes, null);
		listView.setAdapter(noteAdapter);
	}

	/**
	 * Runs on a loader thread: reads the next page into loadedNotes.
	 */
	void loadNextPage() {
		// pageIndex moves first, so the read asks for the page after the last one loaded: from 1,
		// it reads page 2.
		pageIndex++;
		loadedNotes = noteDb.getNotesByLabel(labelId, pageIndex, pageSize);
	}

	/**
	 * Asks for the label's new name; OK stays off while the field is blank.
	 */
	void showEditLabelDialog() {
		AuroraEditText editText = new AuroraEditText(this);
		editText.setSingleLine();
		editText.setText(labelName);
		// The cursor goes to the end of the current name.
		editText.setSelection(editText.getText().length());
		// Names are capped at 20 characters.
		TextLimitUtils.setMaxLength(editText, 20, getString(R.string.new_note_text_limit));
		int spacing = getResources().getDimensionPixelSize(R.dimen.label_edit_spacing);
		dialog = new AuroraAlertDialogBuilder(this)
				.setTitle(R.string.label_edit_title)
				.setView(editText, spacing, spacing, spacing, spacing)
				.setNegativeButton(android.R.string.cancel, new LabelCancelListener(this, editText))
				.setPositiveButton(android.R.string.ok, new LabelRenameListener(this, editText))
				.create();
		// Set before show(), so the first showing already calls it.
		dialog.setOnShowListener(new LabelShowListener(this, editText));
		dialog.show();
		// Added after setText, so the watcher sees only the user's edits, not the current name.
		editText.addTextChangedListener(new LabelNameWatcher(this, editText, dialog));
	}

	/** The edit item of the action bar opens the label's menu. */
	void onFirstBarItemSelected() {
		showPopupMenu();
	}
}
