/*
 * Set on the first slot's layout when three items show. A down on the layout is fed to both its
 * image and its text, and an up clears both.
 */
package aurora.lib.widget;

import android.view.MotionEvent;
import android.view.View;

class FirstLayoutTouchListener implements View.OnTouchListener {

	final AuroraActionBottomBarPopup owner;

	FirstLayoutTouchListener(AuroraActionBottomBarPopup owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			owner.firstImage.onTouchEvent(event);
			owner.firstText.onTouchEvent(event);
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			owner.firstImage.setPressed(false);
			owner.firstText.setPressed(false);
		}
		// Returning false lets the layout still handle the event, including its click.
		return false;
	}
}
