/*
 * Callback that receives a menu item when one is selected and returns a boolean.
 */
package aurora.lib.widget;

import android.view.MenuItem;

public interface OnMenuItemSelectedListener2 {

	public boolean onMenuItemSelected(MenuItem item);
}
