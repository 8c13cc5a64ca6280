/*
 * On any message, copies the dimmer's alpha into its window attributes and applies them, so the
 * transparency change happens on the handler's thread.
 */
package aurora.lib.widget;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

@SuppressLint("HandlerLeak")
class WindowDimHandler extends Handler{
	final WindowDimmer dimmer;
	WindowDimHandler(WindowDimmer dimmer){
		this.dimmer = dimmer;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		dimmer.windowParams.alpha = dimmer.alpha;
		dimmer.window.setAttributes(dimmer.windowParams);
	}
}
