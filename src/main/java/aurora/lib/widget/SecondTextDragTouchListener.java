/*
 * Set on the second image when three items show. A down on the image is fed to the second text so
 * that both look pressed, and an up clears the text.
 */
package aurora.lib.widget;

import android.view.MotionEvent;
import android.view.View;

class SecondTextDragTouchListener implements View.OnTouchListener {

	final AuroraActionBottomBarPopup owner;

	SecondTextDragTouchListener(AuroraActionBottomBarPopup owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			owner.secondText.onTouchEvent(event);
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			owner.secondText.setPressed(false);
		}
		// Sliding beyond the image's bounds plus touch slop clears the text's press. Returning
		// false lets the image still handle the event.
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			if (owner.isOutsideTouch(owner.context, event, owner.secondImage)) {
				owner.secondText.setPressed(false);
			}

		}
		return false;
	}
}
