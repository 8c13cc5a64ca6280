/*
 * Callback fired once the search hide animation ends and the search views are gone.
 */
package aurora.lib.app;

public interface SearchCloseCallback {

    public boolean onSearchClose();

}
