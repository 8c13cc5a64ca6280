/*
 * Holds an activity window and its attributes for dimming. The constructor casts the context to
 * AuroraActivity, so any other context throws ClassCastException, and stores the window, its
 * attributes and an alpha of 1.0. WindowDimHandler applies the current alpha on each message.
 */
package aurora.lib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import aurora.lib.app.AuroraActivity;

@SuppressLint("HandlerLeak")
public class WindowDimmer {
	private Context context;
	private AuroraActivity activity;
      Window window;
     WindowManager.LayoutParams windowParams;
	float alpha = 1.0f;
	private boolean initialized = false;
	private int dimFlag = 0;

	@SuppressLint("HandlerLeak")
	public WindowDimmer(Context context) {
		this.context = context;
		initWindow();
	}
	/**
	 * Field initializers run before the constructor body, so this handler exists before initWindow
	 * sets window.
	 */
	private Handler handler = new WindowDimHandler(this);
	public void initWindow() {
		activity = (AuroraActivity) context;
		window = activity.getWindow();
		windowParams = window.getAttributes();
		initialized = true;
		alpha = 1.0f;
	}



}
