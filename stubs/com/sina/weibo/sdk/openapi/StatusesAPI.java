package com.sina.weibo.sdk.openapi;

import android.graphics.Bitmap;

import com.sina.weibo.sdk.LocalWeibo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

/**
 * Stand-in for the Sina Weibo SDK's statuses API: a post with a valid token goes into the local
 * outbox (LocalWeibo) and the listener gets the new status; otherwise it gets an error.
 */
public class StatusesAPI {

	private final Oauth2AccessToken accessToken;

	public StatusesAPI(Oauth2AccessToken accessToken) {
		this.accessToken = accessToken;
	}

	public void update(String content, String lat, String lon, RequestListener listener) {
		post(content, listener);
	}

	public void upload(String content, Bitmap bitmap, String lat, String lon, RequestListener listener) {
		post(content + " [picture]", listener);
	}

	private void post(String text, RequestListener listener) {
		if (!accessToken.isSessionValid()) {
			listener.onWeiboException(new WeiboException("invalid access token"));
			return;
		}
		LocalWeibo.post(text);
		listener.onComplete("{\"id\":" + LocalWeibo.getOutbox().size() + ",\"text\":\"\"}");
	}
}
