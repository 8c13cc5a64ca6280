/*
 * Posted for a long press on an AuroraAnimationButton; if the button is still pressed when this
 * runs, it sends the long-click accessibility event and performs the long click.
 */
package aurora.lib.widget;

import android.view.accessibility.AccessibilityEvent;

class ButtonLongPressRunnable implements Runnable{
	final AuroraAnimationButton button;
	
	ButtonLongPressRunnable(AuroraAnimationButton button){
		this.button = button;
	}
	
	@Override
	public void run() {
		if (button.isPressed()) {
			button.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_LONG_CLICKED);
			
			button.performLongClick();
		} 
	}
}
