package aurora.lib.widget;

/**
 * Interface to listen for value changes made by scrolling or stepping the widget.
 * 
 */
public interface OnScrollListener {

    /**
     * Callback invoked when scrolling or stepping the auroraNumberPicker has changed its value.
     * 
     * @param view The view whose value has changed.
     * @param oldVal The previous value.
     * @param newVal The new value.
     */
    public void onScroll(AuroraNumberPicker view, int oldVal, int newVal);
}
