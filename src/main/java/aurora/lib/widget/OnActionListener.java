/*
 * Callback with a single onAction method that takes no arguments and returns nothing.
 */
package aurora.lib.widget;

public interface OnActionListener {

    void onAction();
}
