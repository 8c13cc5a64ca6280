package com.quatetix.resources.util;

import android.content.Context;

/**
 * Screen measures that the aurora popups place themselves by.
 */
public final class ScreenUtils {

	private ScreenUtils() {
	}

	public static int getStatusBarHeight(Context context) {
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// Zero when the platform has no such dimen, because getIdentifier returns 0 for a missing
		// name.
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}
}
