package aurora.lib.widget;

/**
 * Interface to listen for changes of the current scroll state of the widget.
 * 
 */
public interface OnScrollListener {

    /**
     * Callback invoked while the auroraNumberPicker scroll state has changed.
     * 
     * @param view The view whose scroll state is being reported.
     * @param scrollState The current scroll state.
     */
    public void onScroll(AuroraNumberPicker view, int scrollState);
}
