/*
 * Popup list menu built on MenuPopupWindow2. The constructor inflates the given layout, finds its
 * list, binds the adapter, and wires item-click, key, click and dismiss listeners before passing
 * the content to initPopup. A row tap reaches selectItem through MenuItemClickListener, which
 * reports the item's id to the index callback. Showing or hiding an item updates the adapter,
 * sizes the list to the total height of its rows, and then notifies the adapter.
 */
package aurora.lib.widget;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.quatetix.resources.AuroraIds;

public class PopupMenu extends MenuPopupWindow2 {
    public LinearLayout contentView;
    public ListView listView;
	Handler handler;
    Runnable dismissRunnable = new DismissRunnable(this);

    public PopupMenu(Context context, OnIndexChangedListener listener, ItemToggleAdapter adapter, int animationStyle, int layout) {
        super(context);
        this.adapter = adapter;

        // The Handler is bound to the looper of the thread that builds the menu;
        // MenuItemClickListener compares against that looper to decide whether to report a tap
        // directly.
        handler = new Handler();
        
        this.context = context;
        contentView = ((LinearLayout)LayoutInflater.from(context).inflate(layout, null));
        // Being focusable in touch mode lets the content take focus, and with it the key events
        // that MenuKeyListener handles.
        contentView.setFocusableInTouchMode(true);

        listView = ((ListView)contentView.findViewById(AuroraIds.auroraMenuContentLv));

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MenuItemClickListener(this, listener));
        contentView.setOnKeyListener(new MenuKeyListener(this));
        contentView.setOnClickListener(new MenuClickListener(this));
        setOnDismissListener(new MenuDismissListener(this));
        initPopup(contentView, animationStyle);
    }

    void selectItem(OnIndexChangedListener listener, int position) {
        // The chosen item is stored in the inherited item field, and its item id, not its list
        // position, goes to the listener.
        item = ((MenuItemData)adapter.getItem(position));
        listener.onIndexChanged(item.getItemId());
    }
    
    public void setListViewHeightToContent(ListView listView) {
        int totalHeight = 0;
        
        // 获取 listView 中每一项 item
        ListAdapter adapter = listView.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View itemView = adapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
            itemView.measure(0, 0);
            totalHeight += itemView.getMeasuredHeight();
        }
        
        // These params are changed in place; e.g. three 48-pixel rows with a 2-pixel divider give
        // 144 + 2 × 2 = 148.
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        // The adapter's own count is used, since the list learns of a change only after it; an
        // empty list has no divider.
        layoutParams.height = totalHeight + (listView.getDividerHeight() * Math.max(0, count - 1));
        listView.setLayoutParams(layoutParams);
    }

    @Override
    public void onItemShown(int item){
    	// The adapter is updated before the resize, so the height pass measures the rows as they
    	// are after the change.
    	adapter.showItem(item);
    	setListViewHeightToContent(listView);
    	adapter.notifyDataSetChanged();
    }
    
    @Override
    public void onItemHidden(int item){
    	adapter.hideItem(item);
    	setListViewHeightToContent(listView);
    	adapter.notifyDataSetChanged();
    }
}
