/*
 * Receives each focus change, gained or lost, that EditFocusHandler forwards.
 */
package aurora.lib.widget;

import android.view.View;

public abstract interface OnFocusChangedListener
{
  public abstract void onFocusChanged(View view, boolean hasFocus);
}
