/*
 * Callbacks for query text being submitted or changed; each returns a boolean.
 */
package aurora.lib.widget;

public interface OnQueryTextListener {

    boolean onQueryTextSubmit(String query);

    boolean onQueryTextChange(String newText);
}
