/*
 * Turns each change of the search text into a search run through the handler, hiding the list and
 * header meanwhile. When the text is cleared, it leaves search mode instead.
 */
package com.quatetix.note;

import android.view.View;

import com.quatetix.note.util.Logger;

import aurora.lib.app.SearchQueryCallback;

final class SearchQueryListener
	implements SearchQueryCallback
{
	final NoteMainActivity activity;
	SearchQueryListener(NoteMainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean onQueryTextSubmit(String query)
	{
		return false;
	}

	@Override
	public boolean onQueryTextChange(String text)
	{
		Logger.log("NoteMainActivity",new StringBuilder("mQueryText===============").append(text).toString());
		if (text != null && text.length() > 0)
		{
			// setQueryText runs before requestSearch, so the query is in place before the search
			// thread starts and reads it.
			activity.setQueryText(text);
			activity.mNoteListView.setVisibility(View.GONE);
			activity.mHandler.requestSearch();
			if (activity.mHeaderView != null)
				activity.mHeaderView.setVisibility(View.GONE);
		}
		else
		{
			// An empty or null text exits search rather than searching for nothing.
			activity.exitSearch();
		}
		return false;
	}

}
