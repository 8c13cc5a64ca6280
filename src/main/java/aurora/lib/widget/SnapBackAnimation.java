/*
 * Eases the dragged float view back to its slot and then drops it. onStart records the float and
 * source positions and the starting x and y offsets from the target. Each frame recomputes the
 * target, since the list may have scrolled, and moves the float to the remaining fraction of those
 * offsets.
 */
package aurora.lib.widget;

import android.view.View;

class SnapBackAnimation extends EaseRunnable {
	final AuroraListView ownerList;
	private int firstPos;
	private int lastPos;
	private float offsetY;
	private float offsetX;

	public SnapBackAnimation(AuroraListView listView, float tension, int duration) {
		super(listView, tension, duration);
		this.ownerList = listView;
	}

	/**
	 * The target depends on direction. The same slot aligns with the child's top. A float above
	 * its source sits half a gap above the child, and one below has its bottom half a gap past the
	 * child's bottom; items 100 tall with divider 2 give a gap of 51. An unlaid-out child cancels
	 * the animation and yields -1.
	 */
	private int getTargetTop() {
		final int firstPosition = ownerList.getFirstVisiblePosition();
		final int gap = (ownerList.collapsedItemHeight + ownerList.getDividerHeight()) / 2;
		final View view = ownerList.getChildAt(this.firstPos - firstPosition);
		int targetTop = -1;
		if (view != null) {
			if (this.firstPos == this.lastPos) {
				targetTop = view.getTop();
				
			} else if (this.firstPos < this.lastPos) {
				targetTop = view.getTop() - gap;
				
			} else {
				targetTop = view.getBottom() + gap - ownerList.floatHeight;
				
			}
		} else {
			cancel();
		}
		return targetTop;
	}

	@Override
	public void onStart() {
		this.firstPos = ownerList.floatPosition;
		this.lastPos = ownerList.sourcePosition;
		this.offsetY = ownerList.floatLocation.y - getTargetTop();
		this.offsetX = ownerList.floatLocation.x
				- ownerList.getPaddingLeft();
	}

	@Override
	public void onProgress(float input, float interpolatedInput) {
		final int targetTop = this.getTargetTop();
		final int targetLeft = ownerList.getPaddingLeft();
		final float offY = ownerList.floatLocation.y - targetTop;
		final float offX = ownerList.floatLocation.x - targetLeft;
		final float newAmount = 1 - interpolatedInput;

		// Moves only when newAmount is below the current offset ratio on either axis. For example,
		// interpolated 0.4 gives 0.6, so a y offset still at 80% of its start is pulled to 60%.
		if (newAmount < Math.abs(offY / this.offsetY)
				|| newAmount < Math.abs(offX / this.offsetX)) {

			ownerList.floatLocation.y = targetTop + (int) (this.offsetY * newAmount);
			ownerList.floatLocation.x = ownerList.getPaddingLeft()
					+ (int) (this.offsetX * newAmount);
			ownerList.updateFloatView(true);
		}
	}

	@Override
	public void onFinish() {
		 ownerList.dropFloatView();
	}

	

}
