package aurora.lib.widget;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemViewHolder{
	protected LinearLayout container;
	protected ImageView iconView;
	protected TextView titleView;
	/** The title's layout params as inflated, for rows that are not order 0. */
	protected ViewGroup.LayoutParams titleParams;
	/**
	 * Back reference to the adapter that created this holder.
	 */
	final ItemToggleAdapter adapter;

	protected ItemViewHolder(ItemToggleAdapter adapter){
		this.adapter = adapter;
	}
	
}
