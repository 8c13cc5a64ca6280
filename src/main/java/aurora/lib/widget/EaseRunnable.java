/*
 * Runs a frame-by-frame eased animation on the list's message queue. startAnimation records the
 * start time and posts this runnable. Each run takes progress as elapsed time over duration and
 * reposts itself until progress reaches 1. Subclasses receive onStart, onProgress and onFinish,
 * and cancel stops the frames that follow from doing any work.
 */
package aurora.lib.widget;

import android.os.SystemClock;

class EaseRunnable implements Runnable {
	final AuroraListView listView;

	private float duration;
	private float tension;
	private float easeInScale;
	private float easeOutScale;
	private float midOffset;
	private float midScale;
	protected long startTime;
	private boolean cancelled;

	public EaseRunnable(AuroraListView listView, float tension, int duration) {
		this.listView = listView;
		this.tension = tension;
		this.duration = duration;
		// For tension t these constants join three pieces: a quadratic ease-in below t, a line
		// between t and 1-t, and a quadratic ease-out above 1-t. For example, t=0.25 gives scale
		// 2.667, midOffset -0.167 and midScale 1.333, and at x=0.25 both the curve and the line
		// give 0.167.
		this.easeOutScale = 1 / (2 * this.tension * (1 - this.tension));
		this.easeInScale = this.easeOutScale;
		this.midOffset = this.tension / (2 * (this.tension - 1));
		this.midScale = 1 / (1 - this.tension);
	}

	public float interpolate(float x) {
		return x < this.tension ? this.easeInScale * x * x
				: x < 1 - this.tension ? this.midOffset + this.midScale * x : 1
						- this.easeOutScale * (x - 1) * (x - 1);
	}

	public void onStart() {
		// Sub-class hook
	}

	public void onProgress(float input, float interpolatedInput) {
		// Sub-class hook
	}

	public void onFinish() {
		// Sub-class hook
	}

	public void startAnimation() {
		this.startTime = SystemClock.uptimeMillis();
		this.cancelled = false;
		onStart();
		this.listView.post(this);

	}

	public void cancel() {
		this.cancelled = true;
	}

	@Override
	public void run() {
		if (!this.cancelled) {
			final float input = (SystemClock.uptimeMillis() - this.startTime)
					/ this.duration;
			if (input < 1f) {
				onProgress(input, interpolate(input));
				this.listView.post(this);
			} else {
				// The last frame always reports exactly (1, 1), so subclasses reach the end
				// position whatever the frame timing.
				onProgress(1f, 1f);
				onFinish();
			}
		}
	}

}
