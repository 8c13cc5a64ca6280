package com.quatetix.resources;

import cc.skdogier.qaoisdfg.R;

/**
 * The strings of the aurora library, under the names its code uses.
 */
public final class StringIds {

	/**
	 * Field names must match the ones the aurora code uses, and the values follow the app's
	 * R.string.
	 */
	public static final int aurora_selectAll = R.string.aurora_selectAll;
	public static final int aurora_select = R.string.aurora_select;
	public static final int aurora_cut = R.string.aurora_cut;
	public static final int aurora_copy = R.string.aurora_copy;
	public static final int aurora_paste = R.string.aurora_paste;
	public static final int aurora_inputMethod = R.string.aurora_inputMethod;
	public static final int aurora_searchview_hint = R.string.aurora_searchview_hint;
	public static final int aurora_go_home = R.string.aurora_go_home;
	public static final int aurora_info = R.string.aurora_info;
	public static final int aurora_back = R.string.aurora_back;
	public static final int aurora_more = R.string.aurora_more;
	public static final int aurora_add = R.string.aurora_add;
	public static final int aurora_edit = R.string.aurora_edit;

	/**
	 * Holds constants only and is never instantiated.
	 */
	private StringIds() {
	}
}
