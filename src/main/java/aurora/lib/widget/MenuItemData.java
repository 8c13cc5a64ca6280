/*
 * Plain holder for a menu item's id, group id, order and title; the numbers default to 0 and the
 * title to null, and ItemToggleAdapter matches items by getItemId.
 */
package aurora.lib.widget;

public class MenuItemData {
	private int itemId = 0;
	private int groupId = 0;
	private int order = 0;
	private CharSequence title = null;

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public void setTitle(CharSequence title) {
		this.title = title;
	}

	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public CharSequence getTitle() {
		return title;
	}

}
