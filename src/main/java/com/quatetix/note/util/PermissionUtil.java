package com.quatetix.note.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks that the app may use the network before a request is sent.
 */
public final class PermissionUtil {

	/**
	 * Error code of a request the app has no permission to make.
	 */
	public static final int NO_PERMISSION = 1004;

	private PermissionUtil() {
	}

	/**
	 * Returns normally when INTERNET is granted; otherwise throws with NO_PERMISSION, which
	 * ApiException carries to the caller.
	 */
	public static void check(Context context) throws ApiException {
		if (context.checkCallingOrSelfPermission(Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
			throw new ApiException(NO_PERMISSION);
		}
	}
}
