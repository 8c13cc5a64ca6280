/*
 * Posted for a long press on an AuroraAnimationLinearLayout; if the layout is still pressed when
 * this runs, it sends the long-click accessibility event and performs the long click.
 */
package aurora.lib.widget;

import android.view.accessibility.AccessibilityEvent;

class LayoutLongPressRunnable implements Runnable{
	final AuroraAnimationLinearLayout layout;
	
	LayoutLongPressRunnable(AuroraAnimationLinearLayout layout){
		this.layout = layout;
	}
	@Override
	public void run() {
		if (layout.isPressed()) {
			layout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_LONG_CLICKED);
			layout.performLongClick();
		}
	}
}
