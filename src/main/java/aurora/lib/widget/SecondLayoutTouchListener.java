/*
 * Set on the second slot's layout when three items show. A down on the layout is fed to both its
 * image and its text, and an up clears both.
 */
package aurora.lib.widget;

import android.view.MotionEvent;
import android.view.View;

class SecondLayoutTouchListener implements View.OnTouchListener {

	final AuroraActionBottomBarPopup owner;

	SecondLayoutTouchListener(AuroraActionBottomBarPopup owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			owner.secondImage.onTouchEvent(event);
			owner.secondText.onTouchEvent(event);
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			owner.secondImage.setPressed(false);
			owner.secondText.setPressed(false);
		}
		// Returning false lets the layout still handle the event, including its click.
		return false;
	}
}
