package aurora.lib.widget;

import android.view.View;

/**
 * Runs the item listener, if one is set, and then always dismisses the menu.
 */
class MenuItemClickHandler implements View.OnClickListener {
    final MenuItemHolder item;
    private final OnMenuItemSelectedListener listener;

    MenuItemClickHandler(MenuItemHolder paramMenuItemHolder,
            OnMenuItemSelectedListener paramOnMenuItemSelectedListener) {
        this.item = paramMenuItemHolder;
        this.listener = paramOnMenuItemSelectedListener;
    }

    public void onClick(View paramView) {
        if (this.listener != null)
            this.listener.onItemSelected(paramView);
        // The menu is dismissed after the listener returns, so the listener still sees it open.
        this.item.menu.dismiss();
    }
}
