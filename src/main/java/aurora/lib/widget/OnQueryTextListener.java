package aurora.lib.widget;

public interface OnQueryTextListener {

    /**
     * Called when the query is submitted; return true if handled.
     */
    boolean onQueryTextSubmit(String paramString);

    boolean onQueryTextChange(String paramString);
}
