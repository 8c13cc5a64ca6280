package aurora.lib.widget;

import android.view.KeyEvent;
import android.view.View;

class MenuKeyListener implements View.OnKeyListener {
    final PopupMenu menu;

    MenuKeyListener(PopupMenu menu) {
        this.menu = menu;
    }

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // The Menu and Back keys both call dismissMenus while the menu is
        // showing.
        if (keyCode == KeyEvent.KEYCODE_MENU && menu.isShowing()){
            menu.dismissMenus();
        }else{
        	if (keyCode == KeyEvent.KEYCODE_BACK && menu.isShowing()){
        		menu.dismissMenus();
        	}
        }
		// Returning false lets the key continue to other handlers.
		return false;
	}

}
