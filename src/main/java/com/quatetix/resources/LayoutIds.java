package com.quatetix.resources;

import cc.skdogier.qaoisdfg.R;

/**
 * The layouts of the aurora library, under the names its code uses.
 */
public final class LayoutIds {

	public static final int aurora_alert_dialog = R.layout.aurora_alert_dialog;
	public static final int aurora_alert_dialog_progress = R.layout.aurora_alert_dialog_progress;
	public static final int aurora_progress_dialog = R.layout.aurora_progress_dialog;
	public static final int aurora_select_dialog = R.layout.aurora_select_dialog;
	public static final int aurora_select_dialog_item = R.layout.aurora_select_dialog_item;
	public static final int aurora_select_dialog_muil = R.layout.aurora_select_dialog_muil;

	private LayoutIds() {
	}
}
