/*
 * Click handler that opens the action bar's overflow, whichever view was clicked.
 */
package aurora.lib.widget;

import android.view.View;

class OverflowClickListener implements View.OnClickListener {
	final AuroraActionBar actionBar;

	OverflowClickListener(AuroraActionBar actionBar) {
		this.actionBar = actionBar;
	}

	@Override
	public void onClick(View v) {
		actionBar.showOverflow();
	}
}
