package com.quatetix.resources;

import cc.skdogier.qaoisdfg.R;

/**
 * The layouts of the aurora library, under the names its code uses.
 */
public final class LayoutIds {

	public static final int aurora_listview_header = R.layout.aurora_listview_header;

	private LayoutIds() {
	}
}
