package aurora.lib.widget;

import android.view.KeyEvent;
import android.view.View;

/**
 * Forwards Menu key presses on the popup content to the menu's listener.
 */
class MenuKeyHandler implements View.OnKeyListener
{
  final MenuPopupWindow menu;

  MenuKeyHandler(MenuPopupWindow menu)
  {
    this.menu = menu;
  }

  public boolean onKey(View view, int keyCode, KeyEvent event) {
    boolean handled = true;
    // Only a Menu key press (ACTION_DOWN) is consumed, even
    // with no listener set.
    if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_MENU)) {
      if (this.menu.menuListener != null) {
        this.menu.menuListener.onMenuKeyPressed(true);
      }
    }
    else handled = false;

    return handled;
  }
}
