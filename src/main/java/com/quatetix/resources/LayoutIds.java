package com.quatetix.resources;

import cc.skdogier.qaoisdfg.R;

/**
 * The layouts of the aurora library, under the names its code uses.
 */
public final class LayoutIds {

	/**
	 * Each field holds the app's R.layout id under the name the aurora code refers to. Renaming a
	 * field breaks that code. "muil" is kept as written, because the library looks it up by that
	 * name.
	 */
	public static final int aurora_alert_dialog = R.layout.aurora_alert_dialog;
	public static final int aurora_alert_dialog_progress = R.layout.aurora_alert_dialog_progress;
	public static final int aurora_progress_dialog = R.layout.aurora_progress_dialog;
	public static final int aurora_select_dialog = R.layout.aurora_select_dialog;
	public static final int aurora_select_dialog_item = R.layout.aurora_select_dialog_item;
	public static final int aurora_select_dialog_muil = R.layout.aurora_select_dialog_muil;
	public static final int aurora_action_bar_item_base = R.layout.aurora_action_bar_item_base;
	public static final int aurora_action_bottom_bar_menu_item = R.layout.aurora_action_bottom_bar_menu_item;
	public static final int aurora_activity_content_layout = R.layout.aurora_activity_content_layout;
	public static final int aurora_content_custom = R.layout.aurora_content_custom;
	public static final int aurora_content_dashboard = R.layout.aurora_content_dashboard;
	public static final int aurora_content_empty = R.layout.aurora_content_empty;
	public static final int aurora_content_normal = R.layout.aurora_content_normal;
	public static final int aurora_menu_item = R.layout.aurora_menu_item;
	public static final int aurora_menu_layout = R.layout.aurora_menu_layout;
	public static final int aurora_menu_normal = R.layout.aurora_menu_normal;
	public static final int aurora_listview_header = R.layout.aurora_listview_header;
	public static final int aurora_text_toolbar = R.layout.aurora_text_toolbar;
	public static final int aurora_searchview_activity = R.layout.aurora_searchview_activity;
	public static final int aurora_number_picker = R.layout.aurora_number_picker;
	public static final int aurora_time_picker = R.layout.aurora_time_picker;
	/**
	 * BaseDialogTest inflates this layout and expects aurora_date_picker_layout inside it.
	 */
	public static final int aurora_date_picker = R.layout.aurora_date_picker;
	public static final int aurora_magicbar_listview_item = R.layout.aurora_magicbar_listview_item;
	public static final int aurora_loading_view_layout = R.layout.aurora_loading_view_layout;

	/**
	 * Holds constants only and is never instantiated.
	 */
	private LayoutIds() {
	}
}
