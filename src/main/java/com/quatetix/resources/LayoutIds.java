package com.quatetix.resources;

import cc.skdogier.qaoisdfg.R;

/**
 * The layouts of the aurora library, under the names its code uses.
 */
public final class LayoutIds {

	public static final int aurora_number_picker = R.layout.aurora_number_picker;
	public static final int aurora_time_picker = R.layout.aurora_time_picker;
	public static final int aurora_date_picker = R.layout.aurora_date_picker;
	public static final int aurora_magicbar_listview_item = R.layout.aurora_magicbar_listview_item;
	public static final int aurora_loading_view_layout = R.layout.aurora_loading_view_layout;

	private LayoutIds() {
	}
}
