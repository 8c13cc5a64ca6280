/*
 * Scroll callback giving the visible-range counts plus a vertical scroll amount.
 */
package aurora.lib.widget;

public interface OnScrollChangeListener {
	void onScrolled(int firstVisibleItem, int visibleItemCount, int totalItemCount,int scrollY );
}
