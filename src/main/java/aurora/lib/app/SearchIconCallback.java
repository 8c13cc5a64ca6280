/*
 * Callback that, when set, handles search icon clicks in place of exitSearch.
 */
package aurora.lib.app;

public interface SearchIconCallback {

    public boolean onSearchIconClick();

}
