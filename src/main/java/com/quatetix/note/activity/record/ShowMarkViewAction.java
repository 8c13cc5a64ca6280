/*
 * View switch for PlayActivity2 that hides the transition view, shows the mark view and refreshes
 * the mark panel.
 */
package com.quatetix.note.activity.record;

import android.view.View;

class ShowMarkViewAction implements ViewSwitchAction{
	final PlayActivity2 activity;
	
	ShowMarkViewAction(PlayActivity2 activity){
		this.activity = activity;
	}
	
	@Override
	public void apply() {
		activity.transitionView.setVisibility(View.GONE);
		activity.markView.setVisibility(View.VISIBLE);
		activity.markPanel.refresh();
	}
}
