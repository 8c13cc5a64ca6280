/*
 * Lists the entries of PaperListAdapter on a screen titled with note_change_paper.
 */
package com.quatetix.note.activity.manager;

import android.os.Bundle;
import android.widget.ListView;

import aurora.lib.app.AuroraActivity;

import cc.skdogier.qaoisdfg.R;

import com.quatetix.note.adapter.PaperListAdapter;

public class NotePaperChangeActivity extends AuroraActivity{

	private void ensureContentView(){
		ListView listView = (ListView) findViewById(R.id.paper_list);
		// Overscroll glow and row dividers are both turned off, so the rows sit flush with no
		// lines between them.
		listView.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
		listView.setDivider(null);
		listView.setAdapter(new PaperListAdapter(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showMenu(R.layout.note_paper_change_activity);
		getAuroraActionBar().setTitle(R.string.note_change_paper);
		
		ensureContentView();
	}
}
