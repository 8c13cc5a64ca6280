/*
 * Dialog button that adds nothing to AuroraButton: both constructors pass straight through, and
 * onTouchEvent returns the superclass result unchanged.
 */
package aurora.lib.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import aurora.lib.widget.AuroraButton;

public class AuroraDialogButton extends AuroraButton {

	public AuroraDialogButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public AuroraDialogButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}



}
