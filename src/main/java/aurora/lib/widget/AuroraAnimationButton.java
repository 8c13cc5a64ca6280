package aurora.lib.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

/**
 * Button of a bottom-bar slot: a press plays its background when that is an animation.
 */
public class AuroraAnimationButton extends Button {

	public AuroraAnimationButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Stopping first makes each press replay the animation from its first frame, even while an
		// earlier run is still going.
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN
				&& getBackground() instanceof AnimationDrawable) {
			((AnimationDrawable) getBackground()).stop();
			((AnimationDrawable) getBackground()).start();
		}
		return super.onTouchEvent(event);
	}
}
