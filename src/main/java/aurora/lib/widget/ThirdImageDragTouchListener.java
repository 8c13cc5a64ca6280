/*
 * Set on the third text when three items show. A down on the text is fed to the third image so
 * that both look pressed, and an up clears the image.
 */
package aurora.lib.widget;

import android.view.MotionEvent;
import android.view.View;

class ThirdImageDragTouchListener implements View.OnTouchListener {

	final AuroraActionBottomBarPopup owner;

	ThirdImageDragTouchListener(AuroraActionBottomBarPopup owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			owner.thirdImage.onTouchEvent(event);
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			owner.thirdImage.setPressed(false);
		}
		// Sliding beyond the text's bounds plus touch slop clears the image's press. Returning
		// false lets the text still handle the event.
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			if (owner.isOutsideTouch(owner.context, event, owner.thirdText)) {
				owner.thirdImage.setPressed(false);
			}
		}
		return false;
	}
}
