package com.sina.weibo.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), which is not available: the
 * one local account that sign-in authorizes, and the outbox that keeps each post instead of
 * sending it. A test reads the outbox.
 */
public final class LocalWeibo {

	public static final String UID = "1000000001";
	public static final String SCREEN_NAME = "memopad_user";
	public static final String NAME = "MemoPad User";

	private static final List<String> outbox = new ArrayList<String>();

	private LocalWeibo() {
	}

	public static synchronized void post(String text) {
		outbox.add(text);
	}

	/** The texts posted so far, oldest first; a picture post is its text plus " [picture WIDTHxHEIGHT]". */
	public static synchronized List<String> getOutbox() {
		return new ArrayList<String>(outbox);
	}
}
