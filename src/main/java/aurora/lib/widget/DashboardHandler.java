package aurora.lib.widget;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.quatetix.resources.AnimResources;

/**
 * Runs the dashboard show and hide messages: showing plays the enter animation, hiding the exit
 * one.
 */
@SuppressLint("HandlerLeak")
class DashboardHandler extends Handler{
	final AuroraActionBar actionBar;
	DashboardHandler(AuroraActionBar actionBar){
		this.actionBar = actionBar;
	}
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == WidgetConstants.MSG_SHOW_DASHBOARD) {
			actionBar.showDashboardView();
			actionBar.animateDashboardIn(AnimResources.aurora_action_bar_dashboard_enter);
		} else if (msg.what == WidgetConstants.MSG_HIDE_DASHBOARD) {
			actionBar.hideDashboardView();
			actionBar.animateDashboardOut(AnimResources.aurora_action_bar_dashboard_exit);
		}
	}
}
