package aurora.lib.widget;

/**
 * Interface to listen for changes of the current value.
 * 
 */
public interface OnValueChangeListener {

    /**
     * Called upon a change of the current value.
     * 
     * @param auroraNumberPicker The auroraNumberPicker for which the value has changed.
     * @param oldVal The previous value.
     * @param newVal The new value.
     */
    public void onValueChanged(AuroraNumberPicker auroraNumberPicker, int oldVal,
            int newVal);
}
