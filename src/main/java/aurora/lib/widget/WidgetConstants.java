/*
 * Shared values: on and off states, tag names, title font paths, the Android XML namespace, and
 * the message codes read by MenuHandler and DashboardHandler.
 */
package aurora.lib.widget;

public class WidgetConstants {
	public static int STATE_ON = 1;
	public static int STATE_OFF = 0;
	public static String ITEM_TAG = "item";
	public static String TITLE_TAG = "title";
	public static String ICON_TAG = "icon";
	public static String ID_TAG = "id";
	public static String TITLE_FONT_PATH = "/system/fonts/title.ttf";
	public static String TITLE_FONT_FALLBACK_PATH = "/system/fonts/title.ttf";
	public static String ANDROID_NS = "http://schemas.android.com/apk/res/android";

	/**
	 * Each code must differ from the others, since the handlers branch on msg.what.
	 */
	public static int MSG_DISMISS_MENU = 1;
	public static int MSG_SHOW_MENU = 2;
	public static int MSG_SHOW_DASHBOARD = 3;
	public static int MSG_HIDE_DASHBOARD = 4;
}
