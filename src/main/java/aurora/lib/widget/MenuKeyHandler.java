package aurora.lib.widget;

import android.view.KeyEvent;
import android.view.View;

/**
 * Forwards Menu key presses on the popup content to the menu's listener.
 */
class MenuKeyHandler implements View.OnKeyListener
{
  final MenuPopupWindow menu;

  MenuKeyHandler(MenuPopupWindow paramMenuPopupWindow)
  {
    this.menu = paramMenuPopupWindow;
  }

  public boolean onKey(View paramView, int paramInt, KeyEvent paramKeyEvent) {
    boolean bool = true;
    // Action 0 is ACTION_DOWN and key code 82 is KEYCODE_MENU. Only that press is consumed, even
    // with no listener set.
    if ((paramKeyEvent.getAction() == 0) && (paramInt == 82)) {
      if (this.menu.menuListener != null) {
        this.menu.menuListener.onMenuKeyPressed(true);
      }
    }
    else bool = false;

    return bool;
  }
}
