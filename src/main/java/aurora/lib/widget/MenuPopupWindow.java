/*
 * Full-width popup menu built from an inflated layout whose aurora_custom_menu_layout container
 * holds the item views. Items sit in an insertion-ordered map keyed by id. addItem, and
 * addTextItem, which first inflates a row showing the given text, wraps each view in a
 * MenuItemHolder with a click handler, drops it when another item already has the same title text,
 * and then rebuilds the container from the map. The content view takes focus so that Menu key
 * presses reach MenuKeyHandler, which reports them to menuListener.
 */
package aurora.lib.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quatetix.resources.AuroraIds;
import com.quatetix.resources.LayoutIds;

import java.util.LinkedHashMap;
import java.util.Map;

public class MenuPopupWindow extends PopupWindow {

    /**
     * LinkedHashMap keeps insertion order, so refreshItems re-adds views in the order their ids
     * were first stored.
     */
    private Map<Integer, MenuItemHolder> items = new LinkedHashMap<Integer, MenuItemHolder>();

    private Context context;

    private LinearLayout itemContainer;

    private View contentView;

    private LayoutInflater inflater;

    /**
     * Scratch value that only carries the index chosen by the latest addItem call.
     */
    private int itemOrder;

    private int animationStyle;

    /**
     * Package-private so MenuKeyHandler can read it when the Menu key goes down.
     */
    OnMenuKeyListener menuListener;

    private boolean showing;

    public MenuPopupWindow(Context context, int animationStyle, int layout) {
        super();
        this.context = context;
        this.animationStyle = animationStyle;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 填充布局
        contentView = inflater.inflate(layout, null);
        // The inflated layout must contain this LinearLayout, or the later addView calls fail on a
        // null container.
        itemContainer = (LinearLayout) contentView
                .findViewById(AuroraIds.aurora_custom_menu_layout);
        // 触摸模式下可获取焦点
        contentView.setFocusableInTouchMode(true);
        contentView.setOnKeyListener(new MenuKeyHandler(this));
        // 设置菜单布局
        setContentView(contentView);
        // 设置窗口宽高
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        // 设置窗口背景
        setBackgroundDrawable(new BitmapDrawable());
        // -1 keeps the PopupWindow's default animation.
        if (animationStyle != -1) {
            // 窗口动画
            setAnimationStyle(animationStyle);
        }
        // 空白处可点
        setOutsideTouchable(true);
        // 可获取焦点
        setFocusable(true);
    }

    private void refreshItems() {
        // Clearing first lets the same views be added again without already having a parent.
        itemContainer.removeAllViews();
        // Items come back in the order they were added, and each goes to the index it was given then.
        for (Integer integer : items.keySet()) {
            MenuItemHolder holder = items.get(integer);
            // Each index stays within the child count, since orders follow insertion: ids 5 and 9
            // added in turn get orders 0 and 1 and go in at 0, then 1.
            itemContainer.addView(holder.getView(), holder.getOrder());
        }
    }

    /**
     * The id argument does not affect the inflated row.
     */
    public View createItemView(int layout, int id, CharSequence text) {
        View view = inflater.inflate(layout, null);
        TextView title = (TextView) view
                .findViewById(AuroraIds.aurora_menu_item_text);
        // Text is set only when it is non-empty and the row has the title view; otherwise the
        // layout's own text stays.
        if (!TextUtils.isEmpty(text) && title != null) {
            title.setText(text);
        }
        return view;
    }

    public void addItem(int id, View view,
            OnMenuItemSelectedListener listener) {
        // An id already present keeps its slot; a new one goes after the others.
        itemOrder = items.containsKey(id) ? items.get(id).getOrder() : items.size();

        MenuItemHolder holder = new MenuItemHolder(this);
        holder.setView(view);
        holder.setId(id);
        holder.setOrder(itemOrder);
        // The listener is attached before the duplicate check, so a rejected holder's view gets a
        // handler but never reaches the container.
        holder.attachListener(listener);
        // Duplicates are judged by title text, not id; a second id with the same title is dropped,
        // and an existing id whose title is unchanged keeps its old holder.
        if (!isDuplicate(holder)) {
            items.put(id, holder);
        }
        // The container is rebuilt on every call, even when nothing new was stored.
        refreshItems();

    }

    public void addTextItem(int id, CharSequence text,
            OnMenuItemSelectedListener listener) {
        View menuItem = createItemView(LayoutIds.aurora_menu_item, id, text);
        addItem(id, menuItem, listener);
    }

    public void setMenuListener(OnMenuKeyListener menuListener) {
        this.menuListener = menuListener;
    }

    /**
     * Compares title strings exactly; rows lacking the title view never match, while two rows
     * whose titles are both empty do match.
     */
    public boolean isDuplicate(MenuItemHolder item) {
        TextView title = (TextView) item.getView().findViewById(
                AuroraIds.aurora_menu_item_text);
        for (Integer integer : items.keySet()) {
            TextView v = (TextView) items.get(integer).getView()
                    .findViewById(AuroraIds.aurora_menu_item_text);
            if (v == null || title == null) {
                continue;
            }
            if (v.getText().toString().equals(title.getText().toString())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Marks the window as showing before the platform call opens it.
        showing = true;
        super.showAtLocation(parent, gravity, x, y);
    }
}
