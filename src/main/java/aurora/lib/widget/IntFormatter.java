package aurora.lib.widget;

/**
 * The formatter for converting value to a string for the auroraNumberPicker.
 */
public interface IntFormatter {

    /**
     * Formats a string representation of the given <code>value</code> for
     * auroraNumberPickers.
     * 
     * @param value
     *            The value to format.
     * @return A formatted string representation.
     */
    public String format(int value);
}
