package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the WeChat SDK, which is not available (its served successor has another package
 * and needs the WeChat app). The link it makes stands for a WeChat that supports Moments
 * (API level 0x21020001): sendReq puts each request into a local outbox that a test reads.
 */
public final class WXAPIFactory {

	private static final List<BaseReq> outbox = new ArrayList<BaseReq>();

	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			@Override
			public int getWXAppSupportAPI() {
				// Fixed here; the SDK reads the installed WeChat's level.
				return 0x21020001;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				synchronized (outbox) {
					outbox.add(req);
				}
				return true;
			}
		};
	}

	/** The requests sent so far, oldest first. */
	public static List<BaseReq> getOutbox() {
		synchronized (outbox) {
			return new ArrayList<BaseReq>(outbox);
		}
	}
}
