/*
 * Adapter for bottom bar menu rows. Each row is inflated once, with its title and icon views kept
 * in an ItemViewHolder on the row's tag, and a recycled row is refilled from the MenuItemData at
 * its position. Binding also records each item id's row position in the inherited positionMap.
 */
package aurora.lib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatetix.resources.AuroraIds;
import com.quatetix.resources.LayoutIds;

import java.util.ArrayList;

@SuppressLint("UseSparseArrays")
public class BottomBarMenuAdapter extends ItemToggleAdapter {

	public BottomBarMenuAdapter(Context context, ArrayList<aurora.lib.widget.MenuItemData> items) {
		super(context,items);
		}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// These inherited ids are set on every call, before the inflate and the lookups below use
		// them.
		iconViewId = AuroraIds.aurora_action_bottom_bar_menu_item_image;
		titleViewId = AuroraIds.aurora_action_bottom_bar_menu_item_text; 
		itemLayoutId = LayoutIds.aurora_action_bottom_bar_menu_item;
		// 滑动自动回收view对象
		if (convertView == null) {
			convertView = inflater.inflate(itemLayoutId, null);
			holder = new ItemViewHolder(this);
			holder.titleView = (TextView) convertView
					.findViewById(titleViewId);
			holder.iconView = (ImageView) convertView
					.findViewById(iconViewId);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		MenuItemData item = items.get(position);
		if (item != null) {
			// getOrder holds the icon's background resource and getGroupId holds the title string
			// resource; a value of 0 clears the title, so a recycled row keeps no old one.
			holder.iconView.setBackgroundResource(item.getOrder());
			if (item.getGroupId() != 0) {
				holder.titleView.setText(activity.getResources().getString(
						item.getGroupId()));
			} else {
				holder.titleView.setText("");
			}
			// A later bind of the same id overwrites the entry, so the map holds the last position
			// bound for that id.
			positionMap.put(item.getItemId(), position);
		}
		return convertView;
	}

}
