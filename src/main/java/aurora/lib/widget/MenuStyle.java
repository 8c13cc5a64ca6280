package aurora.lib.widget;

/**
 * 菜单样式 1.System: 利用系统样式显示菜单 2.BottomBar: 利用第三根bar,展示菜单
 */
public enum MenuStyle {
	/**
	 * System uses the platform menu; BottomBar shows the menu in the action bar's bottom bar.
	 */
	System, BottomBar;
}
