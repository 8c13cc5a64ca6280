/*
 * Callback receiving an item view and a touch event on it, returning a boolean result.
 */
package aurora.lib.widget;

import android.view.MotionEvent;
import android.view.View;

public interface OnItemTouchListener {
	boolean onItemTouch(View view, MotionEvent event);
}
