/*
 * Holds the paint, gradient and timing for fading a view's edges and scrollbar, with sizes and
 * durations taken from ViewConfiguration. When run at or after fadeStartTime, it keys an
 * android.graphics.Interpolator from opaque now to transparent fadeDuration later, sets state to 2
 * and invalidates the view so its next draw picks up the fade. The gradient paint either erases
 * the content with DST_OUT or paints a solid edge color, as setEdgeColor chooses.
 */
package aurora.lib.widget;

import android.graphics.Interpolator;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;

class ScrollBarFader implements Runnable {
	public final Paint paint;
	public final Matrix matrix;
	public Shader shader;
	public final Interpolator interpolator;
	public int fadingEdgeLength;
	public int scrollBarSize;
	public int fadeDuration;
	public int scrollDefaultDelay;
	public long fadeStartTime;
	public int state = 0;
	public View view;

	public ScrollBarFader(ViewConfiguration viewconfiguration, View view) {
		// One value per keyframe and two keyframes: the opaque start and the transparent end that
		// run sets.
		interpolator = new Interpolator(1, 2);
		fadingEdgeLength = viewconfiguration.getScaledFadingEdgeLength();
		scrollBarSize = viewconfiguration.getScaledScrollBarSize();
		scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
		fadeDuration = ViewConfiguration.getScrollBarFadeDuration();
		paint = new Paint();
		matrix = new Matrix();
		// Gradient over a unit height from opaque black to fully transparent; under DST_OUT its
		// opaque part clears the destination and its transparent part leaves it.
		shader = new LinearGradient(0.0F, 0.0F, 0.0F, 1.0F, 0xff000000, 0,
				Shader.TileMode.CLAMP);
		paint.setShader(shader);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
		this.view = view;
	}

	/**
	 * Keyframe values are alpha on a 0 to 255 scale.
	 */
	private static final float[] opaque = new float[] { 255F };
	private static final float[] transparent = new float[] { 0F };
	private int edgeColor;

	/**
	 * A non-zero color draws the edge in that color; 0 fades the content out.
	 * 
	 * @param i
	 */
	public void setEdgeColor(int i) {
		// An unchanged color skips rebuilding the shader.
		if (i != edgeColor) {
			edgeColor = i;
			if (i != 0) {
				// Forces full alpha on the start color and strips alpha from the end color, so
				// 0x00336699 fades from 0xFF336699 to 0x00336699.
				shader = new LinearGradient(0.0F, 0.0F, 0.0F, 1.0F, 0xff000000
						| i, i & 0xffffff, Shader.TileMode.CLAMP);
				paint.setShader(shader);
				// With no transfer mode the gradient is painted over the content in the edge
				// color.
				paint.setXfermode(null);
			} else {
				shader = new LinearGradient(0.0F, 0.0F, 0.0F, 1.0F, 0xff000000,
						0, Shader.TileMode.CLAMP);
				paint.setShader(shader);
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
			}
		}
	}

	public void run() {
		long l = AnimationUtils.currentAnimationTimeMillis();
		// A run before fadeStartTime does nothing and does not repost itself.
		if (l >= fadeStartTime) {
			// Keyframe times are ints, so the millisecond clock is cast and keeps only its low 32
			// bits.
			int i = (int) l;
			Interpolator interpolator1 = interpolator;
			interpolator1.setKeyFrame(0, i, opaque);
			interpolator1.setKeyFrame(1, i + fadeDuration, transparent);
			state = 2;
			view.invalidate();
		}
	}
}
