/*
 * Formats an int zero-padded to at least two digits in US locale, so 7 gives "07" and 123 gives
 * "123"; one shared builder is reused, so calls must not overlap.
 */
package aurora.lib.widget;

import java.util.Locale;

class TwoDigitFormatter implements IntFormatter {
    final StringBuilder builder = new StringBuilder();

    final java.util.Formatter formatter = new java.util.Formatter(builder,
            Locale.US);

    final Object[] args = new Object[1];

    public String format(int value) {
        args[0] = value;
        builder.delete(0, builder.length());
        formatter.format("%02d", args);
        return formatter.toString();
    }
}
