/*
 * Set on the first text when three items show. A down on the text is fed to the first image so
 * that both look pressed, and an up clears the image.
 */
package aurora.lib.widget;

import android.view.MotionEvent;
import android.view.View;

class FirstImageDragTouchListener implements View.OnTouchListener {

	final AuroraActionBottomBarPopup owner;

	FirstImageDragTouchListener(AuroraActionBottomBarPopup owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			owner.firstImage.onTouchEvent(event);
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			owner.firstImage.setPressed(false);
		}
		// Sliding beyond the text's bounds plus touch slop also clears the image's press.
		// Returning false lets the text handle the event itself.
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			if (owner.isOutsideTouch(owner.context, event, owner.firstText)) {
				owner.firstImage.setPressed(false);
			}
		}
		
		return false;
	}
}
