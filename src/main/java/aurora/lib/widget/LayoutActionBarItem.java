/*
 * Item whose view is inflated, unattached, from the layout id given through setLayoutRes, with no
 * binding step.
 */
package aurora.lib.widget;

import android.view.LayoutInflater;
import android.view.View;

public class LayoutActionBarItem extends ImageActionBarItem {

	private View itemView;

	@Override
	protected void onBindView() {
	}

	@Override
	protected View createView(int layoutRes) {
		itemView = LayoutInflater.from(context).inflate(layoutRes, actionBar,false);
		return itemView;
	}
	
	

}
