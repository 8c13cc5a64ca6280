/*
 * Callback run after the close button has exited search mode.
 */
package aurora.lib.app;

public interface SearchBackCallback {

    public boolean onSearchBackPressed();

}
