/*
 * Set on the second text when two items show. A down on the text is fed to the second image so
 * that both look pressed, and an up clears the image.
 */
package aurora.lib.widget;

import android.view.MotionEvent;
import android.view.View;

class SecondImageRangeTouchListener implements View.OnTouchListener{

	final AuroraActionBottomBarPopup owner;

	SecondImageRangeTouchListener(AuroraActionBottomBarPopup owner){
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			owner.secondImage.onTouchEvent(event);
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			owner.secondImage.setPressed(false);
		}
		// Sliding beyond the text's bounds plus touch slop clears the image's press. Returning
		// false lets the text still handle the event.
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			if(owner.isOutsideTouch(owner.context, event, owner.secondText)){
				owner.secondImage.setPressed(false);
			}
		}
		return false;
	}
}
