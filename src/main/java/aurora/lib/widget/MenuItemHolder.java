/*
 * Holds one popup-menu entry: its view, id and index in the container, plus a link to the owning
 * MenuPopupWindow that MenuItemClickHandler uses to dismiss it.
 */
package aurora.lib.widget;

import android.view.View;

public class MenuItemHolder {
    private int id;

    private View view;

    /**
     * Index at which refreshItems inserts the view into the container.
     */
    private int order;
    final MenuPopupWindow menu;

    public MenuItemHolder(MenuPopupWindow menu) {
        this.menu = menu;
    }

    public View getView() {
        return this.view;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * setView must be called first; the stored view gets the click handler.
     */
    public void attachListener(OnMenuItemSelectedListener listener) {
        this.view.setOnClickListener(new MenuItemClickHandler(this, listener));
    }

    public int getOrder() {
        return this.order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
