/*
 * Forwards each click on its view to the action bar's onActionClick, after logging the click at
 * error level.
 */
package aurora.lib.widget;

import android.util.Log;
import android.view.View;

class ActionBarClickListener implements View.OnClickListener {
	final AuroraActionBar actionBar;

	ActionBarClickListener(AuroraActionBar actionBar) {
		this.actionBar = actionBar;
	}

	@Override
	public void onClick(View v) {
		Log.e("action","onClick");
		actionBar.onActionClick();
	}

}
