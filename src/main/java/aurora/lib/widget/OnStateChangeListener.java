/*
 * Callback that receives the new checked state as a boolean.
 */
package aurora.lib.widget;

public interface OnStateChangeListener {

	void onStateChanged(boolean checked);
}
