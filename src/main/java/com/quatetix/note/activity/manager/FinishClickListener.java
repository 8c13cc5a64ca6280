/*
 * View click handler that closes the NotePaperViewActivity it was built with, whatever view was
 * clicked.
 */
package com.quatetix.note.activity.manager;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

	final NotePaperViewActivity activity;

	FinishClickListener(NotePaperViewActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.finish();
	}
}
