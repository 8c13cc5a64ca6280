package com.sina.weibo.sdk.openapi;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.LocalWeibo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

/**
 * Stand-in for the Sina Weibo SDK's statuses API: a post with a valid token (and, for a picture
 * post, a picture) goes into the local outbox (LocalWeibo) and the listener gets the new status;
 * otherwise it gets an error. As with the SDK's own asynchronous runner, the listener is called
 * later on the main thread.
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
		post(bitmap == null ? null
				: content + " [picture " + bitmap.getWidth() + "x" + bitmap.getHeight() + "]", listener);
	}

	/** Posts the text; a null text is a picture post without its picture. */
	private void post(final String text, final RequestListener listener) {
		final String error = !accessToken.isSessionValid() ? "invalid access token"
				: text == null ? "no picture" : null;
		if (error == null) {
			LocalWeibo.post(text);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (error == null) {
					// Only an id, the outbox size; the SDK returns the whole status JSON.
					listener.onComplete("{\"id\":" + LocalWeibo.getOutbox().size() + "}");
				} else {
					listener.onWeiboException(new WeiboException(error));
				}
			}
		});
	}
}
