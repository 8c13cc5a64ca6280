/*
 * Handles taps on popup menu rows. When a callback is set, it closes the menu if it is showing and
 * then reports the tapped item; with a null callback a tap does nothing.
 */
package aurora.lib.widget;

import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final PopupMenu menu;
    private final OnIndexChangedListener callback; 
    
    MenuItemClickListener(PopupMenu popupMenu, OnIndexChangedListener onIndexChangedListener) {
        callback = onIndexChangedListener;
        this.menu = popupMenu;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (callback != null) {
            if (menu.isShowing()) {
                menu.dismissMenus();
            }

            // On the thread that owns the menu's handler the selection is reported at once; on any
            // other thread only the menu's dismiss runnable is posted, 50 ms later.
            if (Looper.myLooper() == menu.handler.getLooper()) {
                menu.selectItem(callback, position);
            } else {
                menu.handler.postDelayed(menu.dismissRunnable, 50L);
            }
        }
    }
}
