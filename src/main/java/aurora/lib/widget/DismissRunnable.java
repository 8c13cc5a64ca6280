/*
 * Runnable tied to a popup menu whose run method does nothing.
 */
package aurora.lib.widget;

class DismissRunnable implements Runnable {
	final PopupMenu menu;

	DismissRunnable(PopupMenu popupMenu) {
		this.menu = popupMenu;
	}

	@Override
	public void run() {
	}

}
