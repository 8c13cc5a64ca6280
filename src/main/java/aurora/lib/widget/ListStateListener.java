/*
 * Callbacks, each given an item index, for expand, collapse, show and hide state changes.
 */
package aurora.lib.widget;

public interface ListStateListener {
	void onExpand(int index);

	void onCollapse(int index);

	void onShow(int index);

	void onHide(int index);
}
