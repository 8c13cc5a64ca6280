package aurora.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * The check box of the aurora lists and dialogs; its state can be set with or without the
 * drawable's change being shown.
 */
public class AuroraCheckBox extends CheckBox {

	public AuroraCheckBox(Context context) {
		super(context);
	}

	public AuroraCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AuroraCheckBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Without animate the box jumps straight to the new state, as a freshly bound row does.
	 */
	public void setChecked(boolean checked, boolean animate) {
		setChecked(checked);
		if (!animate) {
			// Skips the drawable's state-change animation, so the box shows its new state at once,
			// with no transition played.
			jumpDrawablesToCurrentState();
		}
	}
}
