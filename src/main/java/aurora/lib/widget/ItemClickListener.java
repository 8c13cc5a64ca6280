/*
 * Click handler for action bar buttons. The overflow button opens the overflow. Any other view is
 * compared with each item's button, and a match is reported by its tag to the listener when one is
 * set.
 */
package aurora.lib.widget;

import android.view.View;

import com.quatetix.resources.AuroraIds;

class ItemClickListener implements View.OnClickListener {
	final AuroraActionBar actionBar;

	ItemClickListener(AuroraActionBar actionBar) {
		this.actionBar = actionBar;
	}

	@Override
	public void onClick(View v) {
		ActionBarItem item = null;
		boolean found = false;
		if (v != actionBar.overflowButton) {
			View itemView = null;
			int N = actionBar.items.size();
			for (int i = 0; i < N; i++) {
				item = actionBar.items.get(i);
				// getView builds any item view that has not been created yet.
				itemView = item.getView().findViewById(
						AuroraIds.aurora_action_bar_item);
				if (v == itemView) {
					found = true;
					break;
				}
			}
			if (actionBar.actionSelectedListener != null && found && item != null
					&& itemView != null) {
				actionBar.actionSelectedListener.onActionSelected(item.getTag());
			}
		} else { // overflow button
			actionBar.showOverflow();
		}
	}
}
