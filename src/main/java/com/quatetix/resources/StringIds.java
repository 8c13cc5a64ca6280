package com.quatetix.resources;

import cc.skdogier.qaoisdfg.R;

/**
 * The strings of the aurora library, under the names its code uses.
 */
public final class StringIds {

	public static final int aurora_go_home = R.string.aurora_go_home;
	public static final int aurora_info = R.string.aurora_info;
	public static final int aurora_back = R.string.aurora_back;
	public static final int aurora_more = R.string.aurora_more;
	public static final int aurora_add = R.string.aurora_add;
	public static final int aurora_edit = R.string.aurora_edit;

	private StringIds() {
	}
}
