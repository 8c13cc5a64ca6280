package aurora.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import com.quatetix.resources.DrawableIds;

/**
 * A bar with a "more" button that opens a list of the visible items of a menu; disabled items
 * are dimmed and checkable items carry a check box.
 */
public class AuroraMagicBar extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener {

    final Context context;

    /**
     * Empty until setMenu, so the list shows no items.
     */
    CharSequence[] itemTitles = new CharSequence[0];

    final List<MenuItem> menuItems = new ArrayList<MenuItem>();

    private final ListView listView;

    private final AuroraMagicBarAdapter adapter;

    private MenuItem.OnMenuItemClickListener onMenuItemClickListener;

    public AuroraMagicBar(Context context) {
        this(context, null);
    }

    public AuroraMagicBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        ImageView moreButton = new ImageView(context);
        moreButton.setImageResource(DrawableIds.aurora_magic_menu_more);
        moreButton.setOnClickListener(this);
        addView(moreButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        adapter = new AuroraMagicBarAdapter(this);
        listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setVisibility(GONE);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the visible items of the menu, in menu order.
     */
    public void setMenu(Menu menu) {
        // Only visible items are kept, and list position i is menuItems index i.
        menuItems.clear();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) {
                menuItems.add(menu.getItem(i));
            }
        }
        // Titles are read once and kept parallel to menuItems. A later title change shows only
        // after setMenu is called again.
        itemTitles = new CharSequence[menuItems.size()];
        for (int i = 0; i < itemTitles.length; i++) {
            itemTitles[i] = menuItems.get(i).getTitle();
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener listener) {
        onMenuItemClickListener = listener;
    }

    public boolean isListShown() {
        return listView.getVisibility() == VISIBLE;
    }

    @Override
    public void onClick(View v) {
        listView.setVisibility(isListShown() ? GONE : VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list has no headers, so the clicked position indexes menuItems directly.
        MenuItem item = menuItems.get(position);
        if (item.isCheckable()) {
            // The toggle comes before the refresh so the check box redraws. The list closes before
            // the listener runs.
            item.setChecked(!item.isChecked());
            adapter.notifyDataSetChanged();
        }
        listView.setVisibility(GONE);
        if (onMenuItemClickListener != null) {
            onMenuItemClickListener.onMenuItemClick(item);
        }
    }
}
