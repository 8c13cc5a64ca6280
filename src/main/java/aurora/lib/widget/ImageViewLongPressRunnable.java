/*
 * Posted for a long press on an AuroraAnimationImageView; when it runs, it sends the long-click
 * accessibility event and performs the long click only if the view is still pressed.
 */
package aurora.lib.widget;

import android.view.accessibility.AccessibilityEvent;

class ImageViewLongPressRunnable implements Runnable {
	final AuroraAnimationImageView imageView;
	
	ImageViewLongPressRunnable(AuroraAnimationImageView imageview){
		this.imageView = imageview;
	}

	@Override
	public void run() {
		if (imageView.isPressed()) {
			imageView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_LONG_CLICKED);
			imageView.performLongClick();
		}
	}
}
