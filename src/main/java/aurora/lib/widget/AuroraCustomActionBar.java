package aurora.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import aurora.lib.app.AuroraActivity;

import com.quatetix.resources.AuroraIds;

/**
 * The bar of the custom content layout: a back button and a title over the activity's content
 * holder, into which it inflates the screen's layout.
 */
public class AuroraCustomActionBar extends AuroraAbsActionBar implements View.OnClickListener {

	private AuroraActivity activity;

	public AuroraCustomActionBar(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		homeButton = (ImageButton) findViewById(AuroraIds.aurora_custom_action_bar_title_icon);
		titleView = (TextView) findViewById(AuroraIds.aurora_custom_action_bar_title);
		// Clicks on the back button go to onClick, which treats any click as Back.
		homeButton.setOnClickListener(this);
	}

	public void setActivity(AuroraActivity activity) {
		this.activity = activity;
	}

	/**
	 * Shows or hides the back button, and sets the title when titleRes is not 0.
	 */
	public void configure(boolean showBack, int titleRes) {
		homeButton.setVisibility(showBack ? View.VISIBLE : View.GONE);
		// 0 means no title resource, so the current title is kept.
		if (titleRes != 0) {
			setTitle(getContext().getText(titleRes));
		}
	}

	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		titleView.setText(title);
	}

	public void setContentLayout(int layoutRes) {
		// setActivity must be called first. The layout is inflated and attached into the
		// activity's content holder.
		inflater.inflate(layoutRes, activity.getContentHolder());
	}

	@Override
	public void onClick(View v) {
		// The back button is the only view with this listener, so any click means Back.
		activity.onBackPressed();
	}
}
