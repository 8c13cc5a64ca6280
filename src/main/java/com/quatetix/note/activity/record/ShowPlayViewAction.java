/*
 * View switch for PlayActivity2 that hides the transition view, shows the play view and refreshes
 * the play panel.
 */
package com.quatetix.note.activity.record;

import android.view.View;

class ShowPlayViewAction implements ViewSwitchAction{
	final PlayActivity2 activity;
	
	ShowPlayViewAction(PlayActivity2 activity){
		this.activity = activity;
	}
	
	@Override
	public void apply() {
		activity.transitionView.setVisibility(View.GONE);
		activity.playView.setVisibility(View.VISIBLE);
		activity.playPanel.refresh();
	}
}
