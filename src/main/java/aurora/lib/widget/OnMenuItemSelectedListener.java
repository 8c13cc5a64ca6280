/*
 * Invoked by MenuItemClickHandler with the clicked menu item's view.
 */
package aurora.lib.widget;

import android.view.View;

public abstract interface OnMenuItemSelectedListener
{
  public abstract void onItemSelected(View view);
}
