/*
 * Set on the first image when three items show. A down on the image is fed to the first text so
 * that both look pressed, and an up clears the text.
 */
package aurora.lib.widget;

import android.view.MotionEvent;
import android.view.View;

class FirstTextDragTouchListener implements View.OnTouchListener {

	final AuroraActionBottomBarPopup owner;

	FirstTextDragTouchListener(AuroraActionBottomBarPopup owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			owner.firstText.onTouchEvent(event);
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			owner.firstText.setPressed(false);
		}
		// Sliding beyond the image's bounds plus touch slop clears the text's press. Returning
		// false lets the image still handle the event.
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			if (owner.isOutsideTouch(owner.context, event, owner.firstImage)) {
				owner.firstText.setPressed(false);
			}
		}
		return false;
	}
}
