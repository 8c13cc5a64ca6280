/*
 * Callback given a motion event, returning a boolean decision about intercepting it.
 */
package aurora.lib.widget;

import android.view.MotionEvent;

public interface OnTouchInterceptor {
	boolean onTouchIntercept(MotionEvent event);
}
