/*
 * Turns a click on any bottom-bar slot view into the chosen item's id and reports that id to the
 * popup's listener.
 */
package aurora.lib.widget;

import android.view.View;
import aurora.lib.app.MenuClickHook;
import com.quatetix.resources.AuroraIds;

class BottomBarItemClickListener implements View.OnClickListener{

	final AuroraActionBottomBarPopup owner;

	BottomBarItemClickListener(AuroraActionBottomBarPopup owner){
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.selectedIndex =0;
		int id = v.getId();
		// A slot's layout, text and image ids all map to the same index, while the fourth and
		// fifth slots have only images. An id that matches none leaves the index at 0.
		if(id == AuroraIds.aurora_action_bottom_bar_menu_item_layout1 
				|| id == AuroraIds.aurora_action_bottom_bar_menu_item_text1 
				||id == AuroraIds.aurora_action_bottom_bar_menu_item_image1){
			owner.selectedIndex = 0;
		}else if(id == AuroraIds.aurora_action_bottom_bar_menu_item_layout2 
				|| id == AuroraIds.aurora_action_bottom_bar_menu_item_text2 
				||id == AuroraIds.aurora_action_bottom_bar_menu_item_image2){
			owner.selectedIndex = 1;
		}else if(id == AuroraIds.aurora_action_bottom_bar_menu_item_layout3 
				|| id == AuroraIds.aurora_action_bottom_bar_menu_item_text3 
				||id == AuroraIds.aurora_action_bottom_bar_menu_item_image3){
			owner.selectedIndex = 2;
		}else if(id == AuroraIds.aurora_action_bottom_bar_menu_item_image4){
			owner.selectedIndex = 3;
		}else if(id == AuroraIds.aurora_action_bottom_bar_menu_item_image5){
			owner.selectedIndex = 4;
		}
		
		// With no listener nothing is looked up. Otherwise the item at the chosen index is read
		// from the adapter and stored in the popup's item field, and its id is reported before the
		// click hook runs.
		if(owner.listener != null){
			owner.item = (MenuItemData) owner.adapter.getItem(owner.selectedIndex);
			owner.listener.onIndexChanged(owner.item.getItemId());
			MenuClickHook.onMenuItemClicked();
		}
	}
}
