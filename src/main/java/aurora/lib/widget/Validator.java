/*
 * Single check that reports, as a boolean, whether something is valid.
 */
package aurora.lib.widget;

public interface Validator {
    boolean isValid();
}
