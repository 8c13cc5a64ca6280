package com.quatetix.note.sina.weibo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import cc.skdogier.qaoisdfg.R;

import com.analytics.agent.StatsReporter;
import com.quatetix.note.activity.picbrowser.SinaAuthHost;
import com.quatetix.note.activity.picbrowser.SinaAuthListener;
import com.quatetix.note.util.PreferenceUtil;
import com.quatetix.note.util.ToastUtils;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.StatusesAPI;

/**
 * Posts a picture to Weibo for the picture screens (WXEntryActivity, PicturePreviewActivity):
 * signs in first when the stored token is missing or expired, keeps the account that sign-in
 * gives, and counts each post in "weibo_times".
 */
public class WeiboPictureShare<A extends Activity & SinaAuthHost> implements RequestListener {

	private final A activity;
	private SsoHandler ssoHandler;

	public WeiboPictureShare(A activity) {
		this.activity = activity;
	}

	/** With a valid stored token posts at once; otherwise signs in, and the host posts in onSinaWeiboAuthorized. */
	public void share() {
		// An account with a missing or expired token falls through to sign-in again.
		WeiboAccount account = WeiboAccountStore.load(activity);
		if (account != null && account.getAccessToken().isSessionValid()) {
			activity.onSinaWeiboAuthorized();
			return;
		}
		// The handler is kept because authorizeCallBack must reach the same handler that started
		// the sign-in.
		if (ssoHandler == null) {
			ssoHandler = new SsoHandler(activity, new WeiboAuth(activity, "YOUR_WEIBO_APP_KEY",
					"http://www.notes.example", "email,follow_app_official_microblog"));
		}
		ssoHandler.authorize(new SinaAuthListener(activity));
	}

	/** The Weibo sign-in comes back through the host's onActivityResult. */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		// The handler is null when share never had to sign in, so the result is not for this
		// object.
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	/**
	 * Called after sign-in with the new token. The uid is taken from the token, not passed apart.
	 */
	public void saveAccount(Oauth2AccessToken token, String userName) {
		WeiboAccount account = new WeiboAccount();
		account.setAccessToken(token);
		account.setUid(token.getUid());
		account.setUserName(userName);
		WeiboAccountStore.save(activity, account);
	}

	/** Posts the picture at the given file path with the stored account. */
	public void post(String path) {
		WeiboAccount account = WeiboAccountStore.load(activity);
		// The token can expire between sign-in and the post, so it is checked again here.
		if (account == null || !account.getAccessToken().isSessionValid()) {
			ToastUtils.show(R.string.share_sina_weibo_authorize_expire);
			return;
		}
		Bitmap picture = BitmapFactory.decodeFile(path);
		new StatusesAPI(account.getAccessToken()).upload(activity.getString(R.string.share_picture_text),
				picture, null, null, this);
		// This toast shows as soon as the upload is started. The outcome arrives later in
		// onComplete or onWeiboException.
		ToastUtils.show(R.string.share_sina_weibo_sending);
	}

	@Override
	public void onComplete(String response) {
		ToastUtils.show(R.string.share_sina_weibo_success);
		// The counter grows only when an upload succeeds.
		PreferenceUtil.putInt("weibo_times", PreferenceUtil.getInt("weibo_times") + 1);
		StatsReporter.onEvent(activity, "weibo_times");
	}

	@Override
	public void onWeiboException(WeiboException e) {
		Log.e(activity.getClass().getSimpleName(), "sina weibo upload exception: " + e.getMessage());
		ToastUtils.show(R.string.share_sina_weibo_failed);
	}
}
