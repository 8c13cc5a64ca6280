/*
 * Receives the query text when it is submitted and each time it changes.
 */
package aurora.lib.app;

public interface SearchQueryCallback {

    public boolean onQueryTextSubmit(String query);

    public boolean onQueryTextChange(String newText);

}
