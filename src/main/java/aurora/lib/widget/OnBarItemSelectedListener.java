/*
 * Callback taking the int id of a selected bar item.
 */
package aurora.lib.widget;

public interface OnBarItemSelectedListener {
	void onBarItemSelected(int id);
}
