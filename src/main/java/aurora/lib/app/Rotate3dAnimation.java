/*
 * Rotates a view about the X axis from fromDegrees to toDegrees around a pivot point, while fading
 * the frame in from alpha 0 and scaling the view itself from 0.5 to 1. A Camera also moves along Z
 * by depth: the offset shrinks to zero, or with reverse grows from zero. The camera is created in
 * initialize, which the Animation framework calls before applyTransformation.
 */
package aurora.lib.app;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Rotate3dAnimation extends Animation {
	private Camera camera;
	private final float depth;
	private final float fromDegrees;
	private final float pivotX;
	private final float pivotY;
	private final boolean reverse;
	private final float toDegrees;
	private View view;
	private float frameStep = 0.5F;
	private float startAlpha = 0.0F;
	private float startScale = 0.5F;

	public Rotate3dAnimation (View view, float fromDegrees, float toDegrees, float pivotX, float pivotY, float depth, boolean reverse) {
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		this.pivotX = pivotX;
		this.pivotY = pivotY;
		this.depth = depth;
		this.reverse = reverse;
		this.view = view;
	}

	protected void applyTransformation (float interpolatedTime, Transformation t) {
		// Tracing interpolatedTime 0.5 from 90 to 0 degrees gives degrees 45, alpha 0.5 and scale
		// 0.75.
		float degrees = this.fromDegrees + (this.toDegrees - this.fromDegrees) * interpolatedTime;
		float centerX = this.pivotX;
		float centerY = this.pivotY;
		Camera camera = this.camera;
		Matrix matrix = t.getMatrix();
		float alpha = this.startAlpha + (1.0F - this.startAlpha) * interpolatedTime;
		float scale = this.startScale + (1.0F - this.startScale) * interpolatedTime;
		t.setAlpha(alpha);

		// Scale is set on the view itself rather than on the transformation, so it keeps the last
		// frame's value after the animation ends.
		this.view.setScaleX(scale);
		this.view.setScaleY(scale);
		this.frameStep += 0.01F;
		// save and restore stop each frame's translate and rotation from building up in the shared
		// camera.
		camera.save();
		if(this.reverse) {
			camera.translate(0.0F, 0.0F, this.depth * interpolatedTime);
		} else {
			camera.translate(0.0F, 0.0F, this.depth * (1.0F - interpolatedTime));
		}

		camera.rotateX(-degrees);
		camera.getMatrix(matrix);
		camera.restore();
		// Shifting the pivot to the origin before the camera matrix and back after makes the
		// rotation turn about (pivotX, pivotY).
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}

	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		this.camera = new Camera();
	}

	public void start() {
		super.start();
	}
}
