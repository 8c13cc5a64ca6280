/*
 * Receives the tag of the action bar item that was clicked.
 */
package aurora.lib.widget;

public interface OnActionSelectedListener {
	
	void onActionSelected(int tag);
}
