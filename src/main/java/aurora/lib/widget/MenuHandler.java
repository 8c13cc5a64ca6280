/*
 * Runs menu messages on the handler's thread. MSG_SHOW_MENU shows the bar's menu popup with top
 * gravity at menuOffsetY relative to anchorView, then animates it in. MSG_DISMISS_MENU dismisses
 * the popup and runs animateMenuOut. Other codes are ignored.
 */
package aurora.lib.widget;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;

import com.quatetix.resources.AnimResources;

@SuppressLint("HandlerLeak")
class MenuHandler extends Handler{
	final AuroraActionBar actionBar;
	MenuHandler(AuroraActionBar actionBar){
		this.actionBar = actionBar;
	}
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == WidgetConstants.MSG_DISMISS_MENU) {
			actionBar.menuPopup.dismiss();
			actionBar.animateMenuOut(AnimResources.aurora_action_bar_menu_enter);
		} else if (msg.what == WidgetConstants.MSG_SHOW_MENU) {
			actionBar.menuPopup.showAtLocation(actionBar.anchorView,Gravity.TOP, 0, actionBar.menuOffsetY);
			actionBar.animateMenuIn(AnimResources.aurora_action_bar_menu_enter);
		}
	}
}
