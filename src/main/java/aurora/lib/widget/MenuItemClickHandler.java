/*
 * Click listener for a menu item view: it passes the clicked view to the optional selection
 * listener, then dismisses the popup that owns the item.
 */
package aurora.lib.widget;

import android.view.View;

class MenuItemClickHandler implements View.OnClickListener {
    final MenuItemHolder item;
    private final OnMenuItemSelectedListener listener;

    MenuItemClickHandler(MenuItemHolder item,
            OnMenuItemSelectedListener listener) {
        this.item = item;
        this.listener = listener;
    }

    public void onClick(View view) {
        if (this.listener != null)
            this.listener.onItemSelected(view);
        // Dismisses after the callback, so the listener runs while the menu is still showing.
        this.item.menu.dismiss();
    }
}
