/*
 * Keeps one magic-bar row's label and checkbox so that getView can rebind a recycled row without
 * searching for its views again.
 */
package aurora.lib.widget;

import android.widget.CheckBox;
import android.widget.TextView;

class MagicBarItemHolder {

	public TextView label;
	public CheckBox checkBox;

	MagicBarItemHolder(AuroraMagicBarAdapter adapter) {
		this.adapter = adapter;
	}

	final AuroraMagicBarAdapter adapter;
}
