/*
 * Callbacks for an option at an index being selected or long-clicked; each returns a boolean.
 */
package aurora.lib.widget;

public interface OnOptionListener {
	boolean onOptionSelected(int index);

	boolean onOptionLongClick(int index);
}
