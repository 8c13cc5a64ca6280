/*
 * Callback that receives a menu item when one is picked and returns a boolean.
 */
package aurora.lib.widget;

import android.view.MenuItem;

public interface OnMenuItemPickedListener {
	public boolean onMenuItemPicked(MenuItem item);
}
