package aurora.lib.widget;

import android.view.View;

/**
 * Forwards any click to the action bar's action button handler, whichever view was clicked.
 */
class ActionBarClickListener2 implements View.OnClickListener{

	final AuroraActionBar actionBar;

	ActionBarClickListener2(AuroraActionBar actionBar){
		this.actionBar = actionBar;
	}

	@Override
	public void onClick(View v) {
		actionBar.onActionButtonClick();
	}
}
