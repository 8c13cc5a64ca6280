/*
 * Coordinates loading, searching and display of the note list through one handler. The request
 * methods post message codes, and handleMessage reacts to each one. For a load or a search it
 * starts a LoadNotesThread or SearchNotesThread, which writes the activity's list and posts a
 * refresh back. Because handleMessage runs on the handler's own looper thread, refreshViews and
 * the append step touch views from that thread only. All shared state lives in the activity: the
 * shown list, the total count, the page size, the search and load flags, and the footer views.
 */
package com.quatetix.note;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cc.skdogier.qaoisdfg.R;

class MainHandler
	extends Handler
{
	final NoteMainActivity activity;
	private final int MSG_LOAD_NOTES = 0;
	private final int MSG_REFRESH_VIEWS = 1;
	private final int MSG_APPEND_RESULTS = 2;
    private final int MSG_SEARCH_NOTES = 3;

	
	MainHandler(NoteMainActivity activity){
		this.activity = activity;
	}
	
	/**
	 * Always marks loading as finished. The footer is hidden in search mode, when there is no
	 * list, when everything fits in one page (for example total 8 with page size 10), or once an
	 * append has set mAllLoaded. In any other case the footer stays as it was.
	 */
	private void updateLoadingState(){
		activity.mLoadFinished = true;
		if (activity.mIsSearchMode){
			activity.mFooterView.setVisibility(View.GONE);
		}
		else if (activity.mListToDisplay == null){
			activity.mFooterView.setVisibility(View.GONE);
			activity.mFooterProgress.setVisibility(View.GONE);
			activity.mFooterText.setText(R.string.all_loaded);
		}
		else if (activity.mTotalCount <= activity.mPageSize)
		{
			activity.mFooterView.setVisibility(View.GONE);
			activity.mFooterProgress.setVisibility(View.GONE);
			activity.mFooterText.setText(R.string.all_loaded);
		}
		else if (activity.mAllLoaded)
		{
			activity.mFooterView.setVisibility(View.GONE);
			activity.mFooterProgress.setVisibility(View.GONE);
			activity.mFooterText.setText(R.string.all_loaded);
		}
	}
	
	public void requestLoadNotes(){
		sendEmptyMessage(MSG_LOAD_NOTES);
	}

	public void requestRefresh(){
		sendEmptyMessage(MSG_REFRESH_VIEWS);
	}
	
	public void requestAppendResults(){
		sendEmptyMessage(MSG_APPEND_RESULTS);
	}
    public void requestSearch() {
        sendEmptyMessage(MSG_SEARCH_NOTES);
        
    }
	/**
	 * Gives the list to the activity, then shows either the list or an empty view, treating null
	 * and empty lists alike. In search mode it uses the search empty view and also swaps the
	 * window background; outside search it uses the normal empty view.
	 */
	public void refreshViews()
	{
		activity.setNoteList(activity.mListToDisplay);
		if (activity.mIsSearchMode)
		{
			if ((activity.mListToDisplay == null) || (activity.mListToDisplay.size() == 0))
			{
				activity.getWindow().setBackgroundDrawableResource(R.color.white);
				activity.mSearchEmptyView.setVisibility(View.VISIBLE);
				activity.mNoteListView.setVisibility(View.GONE);
			}
			else
			{
				activity.getWindow().setBackgroundDrawableResource(R.color.note_main_bg_color);
				activity.mSearchEmptyView.setVisibility(View.GONE);
				activity.mNoteListView.setVisibility(View.VISIBLE);
			}
		}
		else if ((activity.mListToDisplay == null) || (activity.mListToDisplay.size() == 0))
		{
			activity.mEmptyView.setVisibility(View.VISIBLE);
			activity.mNoteListView.setVisibility(View.GONE);
		}
		else
		{
			activity.mEmptyView.setVisibility(View.GONE);
			activity.mNoteListView.setVisibility(View.VISIBLE);
		}
		updateLoadingState();
	}

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		case MSG_LOAD_NOTES:
			new LoadNotesThread(this).start();
			break;
		case MSG_SEARCH_NOTES:
		    new SearchNotesThread(this).start();
	        break;
		case MSG_REFRESH_VIEWS:
			refreshViews();
			break;
		case MSG_APPEND_RESULTS:
			activity.mLoadFinished = true;
			if(activity.mMoreNotes == null){
				activity.mFooterView.setVisibility(View.GONE);
				activity.mFooterProgress.setVisibility(View.GONE);
				activity.mFooterText.setText(R.string.all_loaded);
			} else {
				// A page shorter than the page size means nothing follows. For example, 7 notes
				// with page size 10 set mAllLoaded.
				if (activity.mMoreNotes.size() < activity.mPageSize)
					activity.mAllLoaded = true;
				for(int i=0;i<activity.mMoreNotes.size();i++)
				{
					activity.mListToDisplay.add(activity.mMoreNotes.get(i));
				}
				activity.mAdapter.notifyDataSetChanged();
				if (activity.mAllLoaded)
				{
					activity.mFooterView.setVisibility(View.GONE);
					activity.mFooterProgress.setVisibility(View.GONE);
					activity.mFooterText.setText(R.string.all_loaded);
				}
				// The footer is also hidden once the shown list reaches the total count, even when
				// the last page was full. For example, 20 shown of 20 total.
				if (activity.mListToDisplay.size() >= activity.mTotalCount)
				{
					activity.mFooterView.setVisibility(View.GONE);
				}
			}
			break;
		default:
			super.handleMessage(msg);
		}
	}

	
}
