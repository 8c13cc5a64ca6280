/*
 * Keeps a separate panel window holding an inflated header layout above the list's window; the
 * panel takes no touches and no focus. The constructor inflates the layout and adds the window at
 * once. show, hide and updatePosition then move the window or change its opacity through the
 * window manager, and remove takes it off. The shown flag makes show and hide act only when the
 * state actually changes.
 */
package aurora.lib.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;

class HeaderOverlay {

	final AuroraListView listView;

	private WindowManager.LayoutParams layoutParams = null;
	private LayoutInflater inflater;
	private Context context;
	private WindowManager windowManager;
	private LinearLayout headerLayout;
	private boolean shown = false;
	private int lastY = 0;

	public HeaderOverlay(AuroraListView listView, View correctView) {
		this.listView = listView;
		context = correctView.getContext();
		inflater = LayoutInflater.from(context);
		headerLayout = (LinearLayout) inflater
				.inflate(
						com.quatetix.resources.LayoutIds.aurora_listview_header,
						null);
		windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);

		LayoutParams params = new LayoutParams();
		// A panel window needs its parent window's token, taken here from correctView. If addView
		// then throws, the catch below drops the layout.
		params.token = correctView.getWindowToken();
		params.x = 0;
		params.y = 0;
		params.width = LayoutParams.MATCH_PARENT;
		// Height is a fixed 9 pixels, while width matches the parent.
		params.height = 9;
		params.gravity = Gravity.TOP | Gravity.LEFT;
		params.format = PixelFormat.TRANSLUCENT;
		params.type = LayoutParams.TYPE_APPLICATION_PANEL;
		// Touches pass through to the windows below and the panel never takes focus, so the list
		// keeps receiving input.
		params.flags = LayoutParams.FLAG_NOT_TOUCHABLE
				| LayoutParams.FLAG_NOT_TOUCH_MODAL
				| LayoutParams.FLAG_NOT_FOCUSABLE;
		params.softInputMode = LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED;
		params.packageName = context.getPackageName();

		layoutParams = params;

		// When the window cannot be added the layout is dropped, so show, hide and updatePosition
		// leave the missing window alone.
		if (headerLayout != null) {
			try {
				windowManager.addView(headerLayout, params);
			} catch (Exception e) {
				headerLayout = null;
			}
		}
	}

	public void show(int x, int lastY) {
		if (!shown) {
			shown = true;
			LayoutParams lp = layoutParams;
			AuroraListView.log("lp.x = " + lp.x);
			AuroraListView.log("lp.y = " + lp.y);
			// The shared layoutParams object is changed in place and reapplied, and the window is
			// made opaque instead of being added again.
			lp.x = x;
			lp.y = lastY;

			if (headerLayout != null && windowManager != null) {
				headerLayout.setAlpha(1f);
				windowManager.updateViewLayout(headerLayout, lp);
			}
		}
	}

	public boolean isShown() {
		return shown;
	}

	public void hide() {
		if (shown) {
			shown = false;
			if (headerLayout != null && windowManager != null) {
				// Hiding only sets alpha to 0; the window stays attached at its last position.
				headerLayout.setAlpha(0);
				windowManager.updateViewLayout(headerLayout, layoutParams);
			}
		}

	}

	public void updatePosition(int x, int lastY) {
		// Does nothing while hidden, and the position is not stored, so show must supply its own
		// coordinates.
		if (shown && headerLayout != null) {
			LayoutParams lp = layoutParams;
			lp.x = x;
			lp.y = lastY;
			windowManager.updateViewLayout(headerLayout, layoutParams);
		}
	}

	/**
	 * Removes the window; the list calls this when it leaves its own window.
	 */
	public void remove() {
		if (headerLayout != null) {
			windowManager.removeViewImmediate(headerLayout);
		}
	}

}
