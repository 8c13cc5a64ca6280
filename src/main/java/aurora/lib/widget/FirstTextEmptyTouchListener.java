/*
 * Set on the first slot's layout when only one item shows. A down always presses the first text,
 * and presses the first image too only while the text is empty. An up clears the same views.
 */
package aurora.lib.widget;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

class FirstTextEmptyTouchListener implements View.OnTouchListener {

	final AuroraActionBottomBarPopup owner;

	FirstTextEmptyTouchListener(AuroraActionBottomBarPopup owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (TextUtils.isEmpty(owner.firstText.getText())) {
				owner.firstImage.onTouchEvent(event);
			}
			owner.firstText.onTouchEvent(event);
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// The text is checked again on up, so the emptiness test at that moment decides
			// whether the image is cleared.
			if (TextUtils.isEmpty(owner.firstText.getText())) {
				owner.firstImage.setPressed(false);
			}
			owner.firstText.setPressed(false);

		}
		return false;
	}
}
