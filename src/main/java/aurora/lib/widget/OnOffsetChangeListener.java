/*
 * Callback reporting a new pair of horizontal and vertical offsets.
 */
package aurora.lib.widget;

public interface OnOffsetChangeListener {
	void onOffsetChanged(int offsetX, int offsetY);
}
