/*
 * Supplies list rows for AuroraMagicBar, one for each entry in its itemTitles array. Each row
 * shows the title and, for checkable menu items, a checkbox. A row's enabled and checked state
 * comes from the bar's menuItems list at the same position, so that list must be at least as long
 * as itemTitles.
 */
package aurora.lib.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;
import com.quatetix.resources.AuroraIds;
import com.quatetix.resources.LayoutIds;

class AuroraMagicBarAdapter extends BaseAdapter {
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MagicBarItemHolder holder = null;
		// A row is inflated only when no recycled view is offered. Its views are cached in a
		// holder stored as the row's tag.
		if (convertView == null) {
			holder = new MagicBarItemHolder(this);
			convertView = LayoutInflater.from(magicBar.context).inflate(LayoutIds.aurora_magicbar_listview_item, null);
			holder.label = (TextView) convertView.findViewById(AuroraIds.aurora_magic_listitem_textview);
			holder.checkBox = (CheckBox) convertView.findViewById(AuroraIds.aurora_magic_listitem_checkbox);
			convertView.setTag(holder);
		} else {
			holder = (MagicBarItemHolder) convertView.getTag();
		}
		holder.label.setText(magicBar.itemTitles[position]);
		// Alpha and checkbox are reset on every bind, because a recycled row keeps the state of
		// the item it showed before.
		holder.label.setAlpha(1.0f);
		holder.checkBox.setVisibility(View.GONE);
		holder.checkBox.setChecked(false);
		if (!magicBar.menuItems.get(position).isEnabled()) {
			// Disabled items are drawn at 30% opacity.
			holder.label.setAlpha(0.3f);
		}
		if (magicBar.menuItems.get(position).isCheckable()) {
			holder.checkBox.setVisibility(View.VISIBLE);
			if (magicBar.menuItems.get(position).isChecked()) {
				holder.checkBox.setChecked(true);
			} else {
				holder.checkBox.setChecked(false);
			}
		}
		return convertView;
	}

	@Override
	public boolean isEnabled(int position) {
		// Disabled items are dimmed in getView and are also made unselectable here.
		if (!magicBar.menuItems.get(position).isEnabled()) {
			return false;
		}
		return super.isEnabled(position);
	}

	@Override
	public int getCount() {
		return magicBar.itemTitles.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	final AuroraMagicBar magicBar;

	public AuroraMagicBarAdapter(AuroraMagicBar bar) {
		magicBar = bar;
	}
}
