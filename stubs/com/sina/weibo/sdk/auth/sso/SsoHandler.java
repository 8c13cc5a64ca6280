package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.LocalWeibo;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

/**
 * Stand-in for the Sina Weibo SDK's single sign-on through the Weibo app. Sign-in completes
 * locally: authorize hands the listener a token for the local account (LocalWeibo) at once,
 * valid for a day, without the user's names, as the Weibo web sign-in returns it.
 */
public class SsoHandler {

	private final Activity activity;
	private final WeiboAuth weiboAuth;

	public SsoHandler(Activity activity, WeiboAuth weiboAuth) {
		this.activity = activity;
		this.weiboAuth = weiboAuth;
	}

	public void authorize(WeiboAuthListener listener) {
		Bundle values = new Bundle();
		values.putString("access_token", "local-" + weiboAuth.hashCode());
		values.putString("uid", LocalWeibo.UID);
		values.putString("expires_in", "86400");
		// Called before authorize returns; the SDK answers after the Weibo app does.
		listener.onComplete(values);
	}

	/** The Weibo app would answer through the activity's result; here sign-in has already completed. */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
