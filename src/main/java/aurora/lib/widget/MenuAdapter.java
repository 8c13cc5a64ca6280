/*
 * Builds and recycles menu rows for a list of menu items, using the inflater, item list, holder
 * and position map it inherits. On each call it sets the row layout and view ids. It then either
 * inflates a row and caches its views in a holder stored as the view's tag, or takes the holder
 * from a recycled row. Finally it fills in the icon, title layout, title text and background from
 * the item at that position, and records the position each item id was last bound to.
 */
package aurora.lib.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatetix.resources.AuroraIds;
import com.quatetix.resources.DrawableIds;
import com.quatetix.resources.LayoutIds;

import java.util.ArrayList;

/**
 * Adapter that binds each MenuItemData's icon and title into one menu row.
 */
public class MenuAdapter extends ItemToggleAdapter {
    public MenuAdapter(Context context, ArrayList<MenuItemData> items) {
        super(context, items);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout and view ids are set on every call, before inflation and the view lookups use
        // them.
        iconViewId = AuroraIds.aurora_menu_item_icon;
        titleViewId = AuroraIds.aurora_menu_item_text;
        itemLayoutId = LayoutIds.aurora_menu_item;
        View view;
        if (convertView == null) {
            view = inflater.inflate(itemLayoutId, null);
            holder = new ItemViewHolder(this);
            holder.titleView = ((TextView)view.findViewById(titleViewId));
            // The title's inflated params are saved once per holder, so they can be restored
            // whenever this row is rebound.
            holder.titleParams = holder.titleView.getLayoutParams();
            holder.iconView = ((ImageView)view.findViewById(iconViewId));
            holder.container = ((LinearLayout)view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = ((ItemViewHolder)convertView.getTag());
        }

        MenuItemData item = items.get(position);
        if (item != null) {
            // The item's order value is passed as the icon's background resource id.
            holder.iconView.setBackgroundResource(item.getOrder());

            // Order 0 makes the title fill the row with no left margin; other items get the title's
            // inflated params back, so a recycled row does not keep them.
            if (item.getOrder() == 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params.leftMargin = 0;
                holder.titleView.setLayoutParams(params);
            } else {
                holder.titleView.setLayoutParams(holder.titleParams);
            }

            if (item.getTitle() != null) {
                holder.titleView.setText(item.getTitle());
            } else {
                holder.titleView.setText("");
            }
            // Binding the same item id again overwrites its earlier position.
            positionMap.put(item.getItemId(), position);

            if (isEnabled(position)) {
                holder.container.setBackgroundDrawable(activity.getResources().getDrawable(DrawableIds.aurora_menu_item_select));
            } else {
            	// Disabled rows are opaque red.
            	holder.container.setBackgroundColor(Color.RED);
            }

            return view;
        }

        // A null item leaves the row as it was inflated, or as it was last bound if the row was
        // recycled.
        return view;
    }
}
