/*
 * Hides the bottom-bar popup when the menu key or the back key arrives while the popup is showing.
 */
package aurora.lib.widget;

import android.view.KeyEvent;
import android.view.View;

class PopupKeyListener implements View.OnKeyListener{

	final AuroraActionBottomBarPopup owner;

	PopupKeyListener(AuroraActionBottomBarPopup owner){
		this.owner = owner;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU && owner.isShowing()) {
			owner.hideBottomBar();
		}else if(keyCode == KeyEvent.KEYCODE_BACK  && owner.isShowing()){
			owner.hideBottomBar();
		}
		// Returning false leaves the key event unconsumed, so later handlers still receive it.
		return false;
	}
}
