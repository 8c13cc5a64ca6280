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
        // Key codes 82 and 4 are Android's MENU and BACK keys; both call dismissMenus while the menu is
        // showing.
        if (keyCode == 82 && menu.isShowing()){
            menu.dismissMenus();
        }else{
        	if (keyCode == 4 && menu.isShowing()){
        		menu.dismissMenus();
        	}
        }
		// Returning false lets the key continue to other handlers.
		return false;
	}

}
