/*
 * Action bar item shown as an ImageButton from a fixed layout, inflated into the bar without
 * attaching; the layout id argument is ignored. Binding and icon changes set the button image from
 * itemId as a drawable resource. Binding and title changes set the button's content description
 * from title.
 */
package aurora.lib.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import com.quatetix.resources.AuroraIds;
import com.quatetix.resources.LayoutIds;

public class ImageActionBarItem extends ActionBarItem {

	@Override
	protected void onBindView() {
		super.onBindView();
		final ImageButton imageButton = (ImageButton) view
				.findViewById(AuroraIds.aurora_action_bar_item);
		imageButton.setImageResource(itemId);
		imageButton.setContentDescription(title);
	}

	@Override
	protected void onIconChanged() {
		super.onIconChanged();
		((ImageButton) view.findViewById(AuroraIds.aurora_action_bar_item))
				.setImageResource(itemId);
	}

	@Override
	protected View createView(int layoutRes) {
		return LayoutInflater.from(context).inflate(
				LayoutIds.aurora_action_bar_item_base, actionBar,false);
	}

	@Override
	protected void onTitleChanged() {
		super.onTitleChanged();
		view.findViewById(AuroraIds.aurora_action_bar_item)
		.setContentDescription(title);
	}

}
