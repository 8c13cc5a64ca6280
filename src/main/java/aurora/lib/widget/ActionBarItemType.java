/*
 * Built-in action bar buttons that ActionBarItem.create maps to an icon and title.
 */
package aurora.lib.widget;

public enum ActionBarItemType {
	GoHome, Info,Back, More,Add,Edit
}
