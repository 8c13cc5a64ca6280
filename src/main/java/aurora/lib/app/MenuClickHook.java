package aurora.lib.app;

/**
 * Called after a bottom-bar menu item has been handled; the library does nothing more there.
 */
public class MenuClickHook {

	/**
	 * An empty hook: calling it after handling a menu item changes nothing in the bar or menu.
	 */
	public static void onMenuItemClicked() {
	}
}
