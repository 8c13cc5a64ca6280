/*
 * Callback passing a child view together with the position it was placed at.
 */
package aurora.lib.widget;

import android.view.View;

public interface OnChildPositionListener {
	void onChildPositioned(View view, int position);
}
