package aurora.lib.widget;

import android.content.Context;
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
 * Adapter that binds each MenuItem2's icon and title into one menu row.
 */
public class MenuAdapter extends ItemToggleAdapter {
    public MenuAdapter(Context paramContext, ArrayList<MenuItem2> paramArrayList) {
        super(paramContext, paramArrayList);
    }

    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        iconViewId = AuroraIds.aurora_menu_item_icon;
        titleViewId = AuroraIds.aurora_menu_item_text;
        itemLayoutId = LayoutIds.aurora_menu_item;
        View localView;
        // Reuses a recycled row and its holder when available, inflating only for new rows.
        if (paramView == null) {
            localView = inflater.inflate(itemLayoutId, null);
            holder = new ItemViewHolder(this);
            holder.titleView = ((TextView)localView.findViewById(titleViewId));
            holder.titleParams = holder.titleView.getLayoutParams();
            holder.iconView = ((ImageView)localView.findViewById(iconViewId));
            holder.container = ((LinearLayout)localView);
            localView.setTag(holder);
        } else {
            localView = paramView;
            holder = ((ItemViewHolder)paramView.getTag());
        }

        MenuItem2 localMenuItem = (MenuItem2)items.get(paramInt);
        if (localMenuItem != null) {
            // The item's order value is used as the icon background resource id.
            holder.iconView.setBackgroundResource(localMenuItem.getOrder());

            // Order 0 makes the title fill the row with no left margin; other items get the title's
            // inflated params back, so a recycled row does not keep them.
            if (localMenuItem.getOrder() == 0) {
                LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-1, -1);
                localLayoutParams.leftMargin = 0;
                holder.titleView.setLayoutParams(localLayoutParams);
            } else {
                holder.titleView.setLayoutParams(holder.titleParams);
            }

            if (localMenuItem.getTitle() != null) {
                holder.titleView.setText(localMenuItem.getTitle());
            } else {
                // A null title sets an empty string so a recycled row does not keep an old title.
                holder.titleView.setText("");
            }
            // Records each item id's latest position as rows are bound.
            positionMap.put(localMenuItem.getItemId(), paramInt);

            if (isEnabled(paramInt)) {
                holder.container.setBackgroundDrawable(activity.getResources().getDrawable(DrawableIds.aurora_menu_item_select));
            } else {
            	// -65536 is opaque red (0xFFFF0000) for disabled rows.
            	holder.container.setBackgroundColor(-65536);
            }

            return localView;
        }

        return localView;
    }
}
