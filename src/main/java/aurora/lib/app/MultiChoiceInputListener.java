/*
 * Adds a checked-item callback that also passes the item's value, plus a hook for binding an input
 * field and a button.
 */
package aurora.lib.app;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

public interface MultiChoiceInputListener extends DialogInterface.OnMultiChoiceClickListener {
	void onItemChecked (DialogInterface dialog, int which, boolean checked, CharSequence value);

	void bindInput (EditText editText, Button button);
}
