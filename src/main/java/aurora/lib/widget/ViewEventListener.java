/*
 * Callback invoked with a clicked view that returns a boolean to its caller.
 */
package aurora.lib.widget;

import android.view.View;

public interface ViewEventListener {
	public boolean onViewClick(View view);
}
