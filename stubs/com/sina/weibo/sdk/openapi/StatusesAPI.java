package com.sina.weibo.sdk.openapi;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.LocalWeibo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

/**
 * Stand-in for the Sina Weibo SDK's statuses API: a post with a valid token goes into the local
 * outbox (LocalWeibo) and the listener gets the new status; otherwise it gets an error. As with
 * the SDK's own asynchronous runner, the listener is called later on the main thread.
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

	private void post(final String text, final RequestListener listener) {
		final boolean valid = accessToken.isSessionValid();
		if (valid) {
			LocalWeibo.post(text);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (valid) {
					listener.onComplete("{\"id\":" + LocalWeibo.getOutbox().size() + "}");
				} else {
					listener.onWeiboException(new WeiboException("invalid access token"));
				}
			}
		});
	}
}
