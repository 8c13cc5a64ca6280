/*
 * List adapter over menu items that can be hidden and shown again by id. Hiding moves an item from
 * items to hiddenItems and showing moves it back, so getCount and getItem only see visible items.
 * visibleMap tracks which list each id is in, enabledMap gives isEnabled per id, and positionMap
 * says where a shown item goes back. Row views come from subclasses, which BaseAdapter requires to
 * supply getView.
 */
package aurora.lib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import aurora.lib.app.AuroraActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("UseSparseArrays")
public abstract class ItemToggleAdapter extends BaseAdapter {

	protected ArrayList<MenuItemData> items;
	protected ArrayList<MenuItemData> hiddenItems;
	/**
	 * Keyed by item id; initStates fills it with true for every initial item, and this class never
	 * changes it.
	 */
	protected Map<Integer, Boolean> enabledMap;
	/**
	 * Keyed by item id; true while the item sits in items, false while it sits in hiddenItems.
	 */
	protected Map<Integer, Boolean> visibleMap;
	/**
	 * Maps item id to its index in the full list; while it is null, or lacks the id, showItem
	 * throws inside its try and leaves the item hidden.
	 */
	protected Map<Integer, Integer> positionMap = null;
	
	protected ItemViewHolder holder;						//item的holder
	protected int itemLayoutId;
	protected int titleViewId;
	protected int iconViewId;
	protected LayoutInflater inflater;
	protected AuroraActivity activity;

	public ItemToggleAdapter(Context context, ArrayList<MenuItemData> items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		hiddenItems = new ArrayList<MenuItemData>();
		enabledMap = new HashMap<Integer, Boolean>();
		visibleMap = new HashMap<Integer, Boolean>();
		// The context must be an AuroraActivity, or this cast throws ClassCastException.
		activity = (AuroraActivity) context;
		// Runs before any subclass constructor body, so an override of initStates cannot rely on
		// subclass fields.
		initStates();
	}

	public ArrayList<MenuItemData> getItems(){
		return items;
	}
	
	public void setPositionMap(Map<Integer, Integer> map){
		positionMap = map;
	}
	
	/**
	 * Unboxes the stored flag, so the id must be one that initStates registered from the
	 * constructor's list.
	 */
	public boolean isItemVisible(int id){
		return visibleMap.get(id);
	}

	/**
	 * 返回id与每个item的position之间的映射
	 * @return
	 */
	protected Map<Integer, Integer> getPositionMap(){
		return positionMap;
	}

	/**
	 * 显示一个item
	 * @param id, item的id
	 */
	public void showItem(int id){
		// An already visible id is ignored, so repeated calls never insert the item twice.
		if(!isItemVisible(id)){
			try{
				// For example, with A, B, C mapped to 0, 1, 2 and B and C hidden, showing C puts
				// it at min(2, 1) = 1 after A, and showing B then puts it at min(1, 2) = 1, giving
				// A, B, C again.
				int position = getPositionMap().get(id);
				for(int i=0; i<hiddenItems.size(); i++){
					MenuItemData item = hiddenItems.get(i);
					if(item.getItemId() == id){
						// The item is reinserted at its mapped position, or at the end while earlier
						// items are still hidden and the list is shorter than that.
						items.add(Math.min(position, items.size()), item);
						// The loop breaks right after this removal, so the index-based scan never
						// reads the shifted list.
						hiddenItems.remove(item);
						visibleMap.put(id, true);
						break;
					}
				}
			}catch (Exception e) {
				// Any failure, such as a missing position mapping, is only printed and the item
				// stays hidden.
				e.printStackTrace();
			}
		}
	}
	
	protected void initStates(){
		for(int i=0; i<items.size(); i++){
			enabledMap.put(items.get(i).getItemId(), true);
			visibleMap.put(items.get(i).getItemId(), true);
		}
	}
	
	/**
	 * 隐藏一个item
	 * @param id，item的id
	 */
	public void hideItem(int id) {
		if(isItemVisible(id)){
			try{
				// The item is looked up by its id, since hidden items shift the positions of the
				// ones after them.
				for(MenuItemData item : items){
					if(item.getItemId() == id){
						// Hidden items are appended in hide order; showItem finds them by id, so
						// their order here does not matter.
						hiddenItems.add(item);
						// The for-each loop breaks at once after removing, so its iterator is
						// never advanced over the changed list.
						items.remove(item);
						visibleMap.put(id, false);
						break;
					}
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the current position, which shifts as items are hidden or shown; the menu
		// id comes from getItem(position).getItemId().
		return position;
	}

	@Override
	public boolean isEnabled(int position) {
		// Looked up by menu id rather than position, so an item's enabled flag follows it across
		// hide and show.
		return enabledMap.get(items.get(position).getItemId());
	}

	
}
