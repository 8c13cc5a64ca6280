package com.quatetix.note.util;

/**
 * A request that cannot be made; the code goes to the listener's onResult.
 */
public class ApiException extends Exception {

	/**
	 * The code of the request that cannot be made, for example PermissionUtil.NO_PERMISSION.
	 */
	private final int errorCode;

	public ApiException(int errorCode) {
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
