/*
 * Listener registered on the popup menu's window that passes the window's dismiss event back to
 * the menu.
 */
package aurora.lib.widget;

import android.widget.PopupWindow;

class MenuDismissListener implements PopupWindow.OnDismissListener {
    final PopupMenu menu;

    MenuDismissListener(PopupMenu menu) {
        this.menu = menu;
    }
	@Override
	public void onDismiss() {
		// Dismissal also calls dismissMenus.
		menu.dismissMenus();
	}

}
