package aurora.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.quatetix.resources.AuroraIds;

/**
 * Holds the action bar above the frame the screen's content is inflated into. A view with the id
 * dashboard, when the layout has one, becomes the bar's dashboard.
 */
public class AuroraActionBarHost extends LinearLayout {

	private AuroraActionBar actionBar;
	private FrameLayout contentView;

	public AuroraActionBarHost(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Vertical, so the bar sits above the content frame.
		setOrientation(VERTICAL);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		actionBar = (AuroraActionBar) findViewById(AuroraIds.aurora_action_bar);
		contentView = (FrameLayout) findViewById(AuroraIds.aurora_action_bar_content_view);
		// If the layout has no view with the dashboard id, this is null and the bar has no
		// dashboard. The action bar id itself must be present.
		actionBar.dashboardView = findViewById(AuroraIds.dashboard);
	}

	public AuroraActionBar getActionBar() {
		return actionBar;
	}

	public FrameLayout getContentView() {
		return contentView;
	}
}
