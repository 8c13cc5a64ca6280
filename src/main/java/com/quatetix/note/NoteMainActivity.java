package com.quatetix.note;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import aurora.lib.app.AuroraActivity;
import aurora.lib.app.AuroraAlertDialogBuilder;
import aurora.lib.widget.ActionBarItemType;
import aurora.lib.widget.ActionBarMode;
import aurora.lib.widget.ListStateListener;
import aurora.lib.widget.OnBarItemSelectedListener;
import aurora.lib.widget.OnChildPositionListener;
import aurora.lib.widget.OnIndexChangedListener;

import cc.skdogier.qaoisdfg.R;

import com.quatetix.note.activity.NewNoteActivity;
import com.quatetix.note.activity.manager.NoteManageActivity;
import com.quatetix.note.adapter.LabelAdapter;
import com.quatetix.note.adapter.NoteListAdapter;
import com.quatetix.note.alarm.NoteAlarmReceiver;
import com.quatetix.note.bean.NoteResult;
import com.quatetix.note.bean.TaskInfo;
import com.quatetix.note.data.Command;
import com.quatetix.note.data.ManagerThread;
import com.quatetix.note.data.Response;
import com.quatetix.note.data.UpgradeManager;
import com.quatetix.note.data.bean.UpgradeAppInfo;
import com.quatetix.note.data.listener.ResultListener;
import com.quatetix.note.data.listener.TransferListener;
import com.quatetix.note.db.LabelDatabase;
import com.quatetix.note.db.NoteDatabase;
import com.quatetix.note.model.DownloadData;
import com.quatetix.note.ui.PullToRefreshListview;
import com.quatetix.note.util.DateUtil;
import com.quatetix.note.util.DeviceUtil;
import com.quatetix.resources.AuroraIds;

import java.util.ArrayList;

/**
 * The note list: pages of notes loaded as the list is scrolled, search from the pull-down header,
 * the labels under the title, a new note from the bar, the menu, and the daily upgrade check.
 * A note slid to the left can be deleted.
 */
public class NoteMainActivity extends AuroraActivity implements TransferListener,
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener, OnBarItemSelectedListener,
		OnIndexChangedListener, View.OnClickListener, DialogInterface.OnDismissListener,
		ListStateListener, OnChildPositionListener, DialogInterface.OnClickListener {

	static final int REQUEST_NOTE = 102;
	static final int REQUEST_SETTINGS = 103;

	Context mContext;
	NoteDatabase mNoteDb;
	private LabelDatabase mLabelDb;
	MainHandler mHandler;

	int mTotalCount;
	ArrayList<NoteResult> mListToDisplay;
	ArrayList<NoteResult> mMoreNotes;
	int mPageStart = 0;
	int mPageSize = 10;
	String mQueryText;
	boolean mLoadFinished;
	boolean mIsSearchMode;
	boolean mAllLoaded;

	View mFooterView;
	View mFooterProgress;
	TextView mFooterText;
	View mSearchEmptyView;
	View mEmptyView;
	View mHeaderView;
	PullToRefreshListview mNoteListView;
	NoteListAdapter mAdapter;

	ListView mLabelListView;
	private ArrayList<TaskInfo> mLabels = new ArrayList<TaskInfo>();

	Dialog mRecommendDialog;
	DownloadData mAppInfo = new DownloadData();
	private UpgradeManager mUpgradeManager;
	private ManagerThread mManagerThread;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setMenuCallback(this);
		setupContent(R.layout.note_main_activity, ActionBarMode.Dashboard, true);
		getAuroraActionBar().setTitle(R.string.app_name);
		getAuroraActionBar().addItem(ActionBarItemType.Add, R.id.action_new_note);
		getAuroraActionBar().setOnAuroraActionBarListener(this);
		showNormalMenu(R.menu.note_main_menu);
		setSearchStateListener(new SearchQueryListener(this));

		mNoteDb = new NoteDatabase(this);
		mNoteDb.open();
		mLabelDb = new LabelDatabase(this);
		mLabelDb.open();
		mHandler = new MainHandler(this);

		mNoteListView = (PullToRefreshListview) findViewById(R.id.note_list);
		mEmptyView = findViewById(R.id.note_empty);
		mSearchEmptyView = findViewById(R.id.note_search_empty);
		mFooterView = getLayoutInflater().inflate(R.layout.note_list_footer, null);
		mFooterProgress = mFooterView.findViewById(R.id.footer_progress);
		mFooterText = (TextView) mFooterView.findViewById(R.id.footer_text);
		// The footer is not selectable, so clicks on it do not reach onItemClick.
		mNoteListView.addFooterView(mFooterView, null, false);
		mNoteListView.setOnScrollListener(this);
		mNoteListView.setOnItemClickListener(this);
		mNoteListView.setListStateListener(this);
		mNoteListView.setOnChildPositionListener(this);
		mHeaderView = mNoteListView.getHeadView();
		mHeaderView.setOnClickListener(this);
		mHeaderView.findViewById(R.id.note_search_field).setOnClickListener(this);

		FrameLayout dashboard = (FrameLayout) findViewById(AuroraIds.dashboard);
		mLabelListView = (ListView) getLayoutInflater().inflate(R.layout.note_main_labels, dashboard, false);
		dashboard.addView(mLabelListView);
		mLabelListView.setAdapter(new LabelAdapter(this, mLabels, this));
		// Labels and the first page are loaded before the upgrade check starts.
		refreshLabels();
		loadNotes();

		mUpgradeManager = new UpgradeManager();
		mManagerThread = new ManagerThread(mUpgradeManager);
		mManagerThread.acquireManager(this);
		checkUpgrade();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The upgrade worker is stopped and its callback cleared before the databases are closed.
		mManagerThread.quitThread();
		mUpgradeManager.setCallback(null);
		mNoteDb.close();
		mLabelDb.close();
	}

	/**
	 * Back on the list after the editor, a label screen or the settings: labels and notes may
	 * have changed. The settings change them only by a restore, which returns RESULT_OK.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_SETTINGS && resultCode != RESULT_OK) {
			return;
		}
		refreshLabels();
		if (mIsSearchMode) {
			mLoadFinished = false;
			mHandler.requestSearch();
		} else {
			loadNotes();
		}
	}

	/**
	 * Starts over from the first page, with the footer showing that more is coming.
	 */
	void loadNotes() {
		mAllLoaded = false;
		// onScroll fetches nothing while mLoadFinished is false, so no next page is requested
		// before the first one has arrived.
		mLoadFinished = false;
		mFooterView.setVisibility(View.VISIBLE);
		mFooterProgress.setVisibility(View.VISIBLE);
		mFooterText.setText(R.string.loading);
		mHandler.requestLoadNotes();
	}

	void setNoteList(ArrayList<NoteResult> list) {
		// The adapter gets the query only in search mode and null otherwise.
		mAdapter = new NoteListAdapter(this, list, mIsSearchMode ? mQueryText : null);
		mNoteListView.setAdapter(mAdapter);
	}

	void setQueryText(String text) {
		mQueryText = text;
		mIsSearchMode = true;
		mLoadFinished = false;
		// The no-notes view is hidden so it does not show over the search results.
		mEmptyView.setVisibility(View.GONE);
	}

	/**
	 * Leaving search (empty text, Cancel or Back) brings the whole list back.
	 */
	@Override
	public void exitSearch() {
		super.exitSearch();
		// Only the first exit restores the list; a repeated call does nothing beyond super.
		if (mIsSearchMode) {
			mIsSearchMode = false;
			mQueryText = null;
			mSearchEmptyView.setVisibility(View.GONE);
			mHeaderView.setVisibility(View.VISIBLE);
			getWindow().setBackgroundDrawableResource(R.color.note_main_bg_color);
			loadNotes();
		}
	}

	public void refreshLabels() {
		// The list is refilled in place rather than replaced, because the label adapter was built
		// with this very list.
		mLabels.clear();
		mLabels.addAll(mLabelDb.queryAllLabels());
		((LabelAdapter) mLabelListView.getAdapter()).notifyDataSetChanged();
	}

	void openNote(NoteResult note) {
		Bundle extras = new Bundle();
		// Type 0 opens the given note; newNote uses type 1 with no note.
		extras.putInt("note_type", 0);
		extras.putParcelable("note_obj", note);
		Intent intent = new Intent(this, NewNoteActivity.class);
		intent.putExtras(extras);
		startActivityForResult(intent, REQUEST_NOTE);
	}

	void newNote() {
		Intent intent = new Intent(this, NewNoteActivity.class);
		intent.putExtra("note_type", 1);
		startActivityForResult(intent, REQUEST_NOTE);
	}

	/**
	 * Asks the vendor server at most once a day whether a newer version is out; UpgradeCheckTask
	 * prompts for it.
	 */
	private void checkUpgrade() {
		String lastCheck = getSharedPreferences("note_share_pref", MODE_PRIVATE).getString("last_check_version_time", "");
		// If the stored time begins with today's date the check is skipped, which limits checks to
		// one a day; no check runs without a network.
		if (!lastCheck.startsWith(DateUtil.getToday()) && DeviceUtil.isNetworkAvailable()) {
			mUpgradeManager.checkUpgrade(new UpgradeCheckTask(this), this);
		}
	}

	void handleUpgradeInfo(UpgradeAppInfo info) {
		mAppInfo.setApkId(info.getId());
		mAppInfo.setApkDownloadPath(info.getDownloadURL());
		mAppInfo.setApkLogoPath(info.getIcons().getPx256());
		mAppInfo.setApkName(info.getTitle());
		mAppInfo.setPackageName(info.getPackageName());
		mAppInfo.setVersionCode(info.getVersionCode());
		mAppInfo.setVersionName(info.getVersionName());
	}

	/**
	 * Until "don't ask again" was chosen, leaving the list first asks to recommend the app; the
	 * list closes when the question is answered or dismissed.
	 */
	@Override
	public void onBackPressed() {
		// The flag defaults to false, so the question keeps appearing until it is stored as true.
		if (getSharedPreferences("note_share_pref", MODE_PRIVATE).getBoolean("do_recommend", false)) {
			super.onBackPressed();
			return;
		}
		ListView choices = new ListView(this);
		choices.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.recommend_choices)));
		choices.setOnItemClickListener(new RecommendClickListener(this));
		mRecommendDialog = new AuroraAlertDialogBuilder(this)
				.setTitle(R.string.recommend_title)
				.setView(choices, 0, 0, 0, 0)
				.setOnDismissListener(this)
				.create();
		mRecommendDialog.show();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Only the recommend dialog registers this listener; the delete question does not.
		finish();
	}

	/**
	 * The pull-down header and its field open the search bar.
	 */
	@Override
	public void onClick(View v) {
		enterSearch();
	}

	/**
	 * A row slid open asks whether its note goes; Cancel leaves the note.
	 */
	@Override
	public void onExpand(int position) {
		new AuroraAlertDialogBuilder(this, 0)
				.setTitle(R.string.dialog_delete_note_title)
				.setMessage(R.string.dialog_delete_note_message)
				.setNegativeButton(android.R.string.cancel, null)
				.setPositiveButton(android.R.string.ok, this)
				.create().show();
	}

	/** OK on the delete question: the slid row shrinks away, then onChildPositioned deletes its note. */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		mAdapter.setSelectable(true);
		mNoteListView.deleteSelectedItem();
	}

	/**
	 * Deletes the removed row's note and its reminder. The next page starts after the notes shown,
	 * so none is skipped; the footer goes once all are shown, the empty view once none is left.
	 */
	@Override
	public void onChildPositioned(View view, int position) {
		// position counts the pull-down header, so the header count is subtracted to index
		// mListToDisplay.
		NoteResult note = mListToDisplay.remove(position - mNoteListView.getHeaderViewsCount());
		mNoteDb.deleteNote(String.valueOf(note.getCode()));
		NoteAlarmReceiver.updateAlarm(note.getCode(), 2);
		// The total is read again from the database rather than decremented.
		mTotalCount = mNoteDb.getNoteCount();
		mAdapter.notifyDataSetChanged();
		// With 5 of 5 shown, one deletion leaves 4 of 4 and the footer goes. With 10 of 11 shown,
		// it leaves 9 of 10 and the footer stays.
		if (mListToDisplay.size() >= mTotalCount) {
			mFooterView.setVisibility(View.GONE);
		}
		// In search only the remaining results count; otherwise the list is empty only when the
		// database holds no notes.
		if (mIsSearchMode ? mListToDisplay.isEmpty() : mTotalCount == 0) {
			mHandler.refreshViews();
		}
	}

	@Override
	public void onCollapse(int position) {
	}

	@Override
	public void onShow(int position) {
	}

	@Override
	public void onHide(int position) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		mNoteListView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		// The footer came into view: the next page is fetched unless one is on its way.
		if (!mIsSearchMode && mLoadFinished && !mAllLoaded && mListToDisplay != null
				&& mListToDisplay.size() < mTotalCount
				&& firstVisibleItem + visibleItemCount >= totalItemCount) {
			// The flag is cleared before the thread starts, so further scroll callbacks do not
			// start a second load.
			mLoadFinished = false;
			mFooterText.setText(R.string.loading);
			mFooterProgress.setVisibility(View.VISIBLE);
			// The query runs off the UI thread, and the handler appends the result.
			new LoadMoreNotesThread(mHandler).start();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		mNoteListView.onScrollStateChanged(view, scrollState);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int index = position - mNoteListView.getHeaderViewsCount();
		// A header or footer row gives an index outside the adapter and is ignored.
		if (index >= 0 && index < mAdapter.getCount()) {
			openNote(mAdapter.getNote(index));
		}
	}

	@Override
	public void onBarItemSelected(int id) {
		// Bar items and menu entries go through the same switch.
		onIndexChanged(id);
	}

	@Override
	public void onIndexChanged(int id) {
		switch (id) {
		case R.id.action_new_note:
			newNote();
			break;
		case R.id.action_settings:
			startActivityForResult(new Intent(this, NoteManageActivity.class), REQUEST_SETTINGS);
			break;
		default:
			break;
		}
	}

	@Override
	public void onResult(int action, ResultListener listener, Command<?> command) {
	}

	@Override
	public void onMessage(int action, String errorMsg, ResultListener listener) {
	}

	@Override
	public void onRequest(Response<?> response) {
		// Each response is posted to mHandler, so it runs on that handler's thread.
		mHandler.post(response);
	}
}
