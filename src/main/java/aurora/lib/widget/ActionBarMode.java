/*
 * Display modes an action bar can be given.
 */
package aurora.lib.widget;

public enum ActionBarMode {
	Normal, Dashboard, Empty, Custom,NEW_COSTOM
}
