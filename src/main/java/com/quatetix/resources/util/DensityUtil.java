package com.quatetix.resources.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Converts dp to pixels and reads the screen size, for the aurora widgets and the app.
 */
public final class DensityUtil {

	private DensityUtil() {
	}

	public static int dipToPx(Context context, float dp) {
		// Adding 0.5 before the cast rounds to the nearest pixel. At density 1.5, 10 dp is 15.0 +
		// 0.5, giving 15, and 3 dp is 4.5 + 0.5, giving 5.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	/** The screen's width and height in pixels. */
	public static int[] getScreenSize(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Index 0 is the width and index 1 is the height.
		return new int[] { dm.widthPixels, dm.heightPixels };
	}
}
