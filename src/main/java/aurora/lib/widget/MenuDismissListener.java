package aurora.lib.widget;

import android.widget.PopupWindow;

class MenuDismissListener implements PopupWindow.OnDismissListener {
    final PopupMenu menu;

    MenuDismissListener(PopupMenu contentView) {
        this.menu = contentView;
    }
	@Override
	public void onDismiss() {
		// Dismissal also calls dismissMenus.
		menu.dismissMenus();
	}

}
