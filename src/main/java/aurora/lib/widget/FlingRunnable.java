package aurora.lib.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * Scrolls the list toward the top (edge 0) or bottom each frame until it reaches that end or is
 * stopped.
 */
class FlingRunnable implements Runnable {
	AuroraListView listView;
	private long startTime;
	private long lastFrameTime;
	private long currentTime;
	private float velocity;
	private float elapsed;
	private boolean stopRequested;
	private int distance;
	private int edge;

	/**
	 * Ignored while a fling runs, so a second start cannot change the edge or post a second chain.
	 */
	public void start(int edge) {
		if (!listView.flinging) {
			this.stopRequested = false;
			listView.flinging = true;
			this.startTime = SystemClock.uptimeMillis();
			this.lastFrameTime = this.startTime;
			this.edge = edge;
			listView.post(this);
		}

	}

	/**
	 * @param immediate
	 *            true = stop now, false = stop on the next frame
	 */
	public void stop(boolean immediate) {
		if (immediate) {
			listView.removeCallbacks(this);
			listView.flinging = false;


		} else {
			this.stopRequested = true;
		}
	}

	public boolean isRunning() {
		return listView.flinging;
	}

	/**
	 * Returns -1 when no fling is running.
	 */
	public int getEdge() {
		return listView.flinging ? this.edge : -1;
	}

	@Override
	public void run() {
		// A deferred stop is honoured here, at the start of the next frame.
		if (stopRequested) {
			listView.flinging = false;
			return;
		}

		final int firstPosition = listView.getFirstVisiblePosition();
		final int lastPosition = listView.getLastVisiblePosition();
		final int childCount = listView.getCount();
		final int listPadding = listView.getPaddingTop();
		final int listBottom = listView.getHeight() - listPadding
				- listView.getPaddingBottom();
		final int startOfs = Math.min(listView.dragY, listView.floatCenter
				+ listView.floatHeight / 2);
		final int endOfs = Math.max(listView.dragY, listView.floatCenter
				- listView.floatHeight / 2);

		int newPos;
		View edgeChild;
		if (this.edge == 0) {
			// Fling to top
			edgeChild = listView.getChildAt(0);
			if (edgeChild == null) {
				// Can't animate -> cancel
				listView.flinging = false;
				return;
			}

			// If already at top, do nothing
			if (firstPosition == 0 && edgeChild.getTop() == listPadding) {
				listView.flinging = false;
				return;
			}

			// Velocity grows with the gap between the float view's upper edge and the boundary,
			// scaled by twice the region height per millisecond.
			this.velocity = (listView.upScrollBoundary - endOfs) * 2.0f
					/ listView.scrollRegionHeight;

		} else {
			// Fling to bottom
			edgeChild = listView.getChildAt(lastPosition - firstPosition);
			if (edgeChild == null) {
				// Can't animate -> cancel
				listView.flinging = false;
				return;
			}

			// If already at bottom, do nothing
			if (lastPosition == childCount - 1
					&& edgeChild.getBottom() <= listBottom + listPadding) {
				listView.flinging = false;
				return;
			}

			this.velocity = (listView.downScrollBoundary - startOfs) * 2.0f
					/ listView.scrollRegionHeight;

		}

		final long now = SystemClock.uptimeMillis();
		this.currentTime = now;
		this.elapsed = now - this.lastFrameTime;
		// Distance is velocity times milliseconds since the last frame, e.g. 0.5 over 16 ms gives
		// 8 pixels.
		this.distance = Math.round(this.velocity * this.elapsed);

		// The step is capped at one list height per frame in either direction.
		if (this.distance >= 0) {
			// Moving down - make sure we don't scroll too far down
			this.distance = Math.min(listBottom, this.distance);
			newPos = firstPosition;

		} else {
			// Moving up - make sure we don't scroll too far up
			this.distance = Math.max(-listBottom, this.distance);
			newPos = lastPosition;

		}

		final int index = newPos - firstPosition;

		// Get the top of the child view we are animating
		edgeChild = listView.getChildAt(index);
		int animatorTop = edgeChild.getTop() + this.distance;

		// Ensure top doesn't move below top padding
		if (newPos == 0 && animatorTop > listPadding) {
			animatorTop = listPadding;
		}

		// The in-fling flag is set only around this relayout, so layout code can tell fling-driven
		// passes apart.
		listView.inFlingLayout = true;
		listView.setSelectionFromTop(newPos, animatorTop
				- listPadding);
		// layout child
		listView.layoutChildren();

		// invalidate
		listView.invalidate();

		listView.handleEdgeVisibilityChange(newPos, edgeChild,
				false);
		listView.inFlingLayout = false;
		this.lastFrameTime = now;
		// The runnable reposts itself each frame; only the stop paths and edge checks end the
		// chain.
		listView.post(this);
	}
}
