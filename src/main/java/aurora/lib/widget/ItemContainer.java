package aurora.lib.widget;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.FrameLayout;

/**
 * Holds exactly one row view of the adapter that WrappedListAdapter wraps, so the list can change
 * the row (hide it while it is dragged) without the adapter knowing.
 */
class ItemContainer extends FrameLayout {

	ItemContainer(Context context) {
		super(context);
		// List layout params, as this is a list row: full width, height from its content.
		setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
	}
}
