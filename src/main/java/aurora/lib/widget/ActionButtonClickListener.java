/*
 * Forwards every click on the view it is set on to the owning action bar's action-button handler.
 */
package aurora.lib.widget;

import android.view.View;

class ActionButtonClickListener implements View.OnClickListener{

	final AuroraActionBar actionBar;

	ActionButtonClickListener(AuroraActionBar actionBar){
		this.actionBar = actionBar;
	}

	@Override
	public void onClick(View v) {
		actionBar.onActionButtonClick();
	}
}
