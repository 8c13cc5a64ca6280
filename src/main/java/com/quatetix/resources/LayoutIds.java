package com.quatetix.resources;

import cc.skdogier.qaoisdfg.R;

/**
 * The layouts of the aurora library, under the names its code uses.
 */
public final class LayoutIds {

	public static final int aurora_text_toolbar = R.layout.aurora_text_toolbar;
	public static final int aurora_searchview_activity = R.layout.aurora_searchview_activity;

	private LayoutIds() {
	}
}
