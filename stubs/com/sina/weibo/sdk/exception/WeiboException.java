package com.sina.weibo.sdk.exception;

/**
 * Stand-in for the Sina Weibo SDK's error of a sign-in or a request.
 */
public class WeiboException extends RuntimeException {

	public WeiboException(String message) {
		super(message);
	}
}
