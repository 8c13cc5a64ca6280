/*
 * Base popup for a menu: initPopup sets its content, full width, wrap-content height, focus and
 * dismissal on outside touch. The adapter and actionBar fields are not assigned here and must be
 * set before setPositionMap or hideBottomBar runs. onItemShown and onItemHidden are empty hooks.
 */
package aurora.lib.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import aurora.lib.app.AuroraActivity;

import java.util.ArrayList;
import java.util.Map;

public class MenuPopupWindow2 extends PopupWindow {

	protected int animationStyle;
	protected MenuItemData item;
	protected Context context;
	protected AuroraActionBar actionBar;
	protected ArrayList<MenuItemData> items;
	protected OnIndexChangedListener listener;
	protected ItemToggleAdapter adapter;

	public MenuPopupWindow2(Context context) {
		super(context);
		this.context = context;
	}
	
	protected void onItemShown(int position) {
	}
	
	/**
	 * Requires the context given to the constructor to be an AuroraActivity.
	 */
	protected void dismissMenus() {
		((AuroraActivity)context).dismissMenus();
	}

	protected void initPopup(View menuView, int stye) {
		setContentView(menuView);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		// An empty BitmapDrawable gives the popup a background, which PopupWindow relies on to
		// dismiss on outside touch and the back key.
		setBackgroundDrawable(new BitmapDrawable());
		// -1 keeps the default animation; the value is still stored in animationStyle.
		if (stye != -1) {
			setAnimationStyle(stye);
		}
		setOutsideTouchable(true);
		setFocusable(true);
		animationStyle = stye;
	}

	protected void onItemHidden(int position){
	}
	
	/**
	 * 为AdapterView设置map。键值对为列表中，每个item的index与每个item的id组成一一对应的map。
	 * 
	 * @param map
	 *            包含index与每一个item的id一一对应的map
	 */
	public void setPositionMap(Map<Integer, Integer> map) {
		// Delegates to the adapter, so adapter must already be set.
		adapter.setPositionMap(map);
	}

	protected void hideBottomBar() {
		// The flag is cleared before updateBottomBarMenu so the update sees the menu as hidden.
		actionBar.setShowBottomBarMenu(false);
		actionBar.updateBottomBarMenu();
	}

}
