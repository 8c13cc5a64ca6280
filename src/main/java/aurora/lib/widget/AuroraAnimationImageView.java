package aurora.lib.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Image of a bottom-bar slot: a press plays its image when that is an animation (unless turned
 * off).
 */
public class AuroraAnimationImageView extends ImageView {

	private boolean animationEnabled = true;

	public AuroraAnimationImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * When off, a press leaves the image still, though the touch is handled as usual.
	 */
	public void setAnimationEnabled(boolean enabled) {
		animationEnabled = enabled;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Drawable image = getDrawable();
		// The image is animated, not the background. The event always goes on to normal handling,
		// so clicks still work.
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN && animationEnabled
				&& image instanceof AnimationDrawable) {
			((AnimationDrawable) image).stop();
			((AnimationDrawable) image).start();
		}
		return super.onTouchEvent(event);
	}
}
