/*
 * Callbacks carrying a vertical distance for the header's scroll, release and settle phases.
 */
package aurora.lib.widget;

public interface OnHeaderStateListener {
	void onHeaderScrolled(int distanceY);

	void onHeaderReleased(int distanceY);

	void onHeaderSettled(int distanceY);

}
