package com.quatetix.note.wxapi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;

import cc.skdogier.qaoisdfg.R;

import com.analytics.agent.StatsReporter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.quatetix.note.activity.picbrowser.SinaAuthHost;
import com.quatetix.note.activity.picbrowser.SinaAuthListener;
import com.quatetix.note.activity.picbrowser.UserInfoTask;
import com.quatetix.note.activity.picture.PicturePreviewFragment;
import com.quatetix.note.sina.weibo.WeiboAccount;
import com.quatetix.note.sina.weibo.WeiboAccountStore;
import com.quatetix.note.util.BitmapUtil;
import com.quatetix.note.util.PreferenceUtil;
import com.quatetix.note.util.ToastUtils;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.StatusesAPI;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Shows a note rendered as a picture (extra "url", the picture's path) and shares it to a WeChat
 * friend, to WeChat Moments or to Weibo.
 */
public class WXEntryActivity extends FragmentActivity implements View.OnClickListener,
		SinaAuthHost, RequestListener {

	public ImageLoader imageLoader = ImageLoader.getInstance();
	public DisplayImageOptions imageOptions;

	private String url;
	private IWXAPI wxApi;
	private SsoHandler ssoHandler;

	private void countShare(String counter) {
		PreferenceUtil.putInt(counter, PreferenceUtil.getInt(counter) + 1);
		StatsReporter.onEvent(this, counter);
	}

	private void shareToWx(boolean isWxSession) {
		WXImageObject object = new WXImageObject();
		object.imagePath = url;

		WXMediaMessage message = new WXMediaMessage();
		message.mediaObject = object;
		message.thumbData = BitmapUtil.compressToPngBytes(BitmapUtil.decodeSampledFile(url, 150), true);

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = "img" + System.currentTimeMillis();
		req.message = message;
		req.scene = isWxSession ? SendMessageToWX.Req.WXSceneSession
				: SendMessageToWX.Req.WXSceneTimeline;
		wxApi.sendReq(req);
		countShare(isWxSession ? "chats_times" : "moments_times");
	}

	/**
	 * Without a valid stored token, signs in first; the picture is posted in onSinaWeiboAuthorized.
	 */
	private void shareToWeibo() {
		WeiboAccount account = WeiboAccountStore.load(this);
		if (account != null && account.getAccessToken().isSessionValid()) {
			onSinaWeiboAuthorized();
			return;
		}
		if (ssoHandler == null) {
			ssoHandler = new SsoHandler(this, new WeiboAuth(this, "YOUR_WEIBO_APP_KEY",
					"http://www.notes.example", "email,follow_app_official_microblog"));
		}
		ssoHandler.authorize(new SinaAuthListener(this));
	}

	/** A tap on the picture closes the screen. */
	public void onPictureTap() {
		finish();
	}

	@Override
	public void getUserInfo(Oauth2AccessToken token) {
		new UserInfoTask<WXEntryActivity>(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, token);
	}

	@Override
	public void saveSinaAccessToken(Oauth2AccessToken token, String screenName, String userName) {
		WeiboAccount account = new WeiboAccount();
		account.setAccessToken(token);
		account.setUid(token.getUid());
		account.setUserName(userName);
		WeiboAccountStore.save(this, account);
	}

	@Override
	public void onSinaWeiboAuthorized() {
		WeiboAccount account = WeiboAccountStore.load(this);
		if (account == null || !account.getAccessToken().isSessionValid()) {
			ToastUtils.show(R.string.share_sina_weibo_authorize_expire);
			return;
		}
		Bitmap picture = BitmapFactory.decodeFile(url);
		new StatusesAPI(account.getAccessToken()).upload(getString(R.string.share_picture_text),
				picture, null, null, this);
		ToastUtils.show(R.string.share_sina_weibo_sending);
	}

	@Override
	public void onComplete(String response) {
		ToastUtils.show(R.string.share_sina_weibo_success);
		countShare("weibo_times");
	}

	@Override
	public void onWeiboException(WeiboException e) {
		Log.e("WXEntryActivity", "sina weibo upload exception: " + e.getMessage());
		ToastUtils.show(R.string.share_sina_weibo_failed);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wx_entry_activity);
		url = getIntent().getStringExtra("url");
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		imageOptions = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.wx_entry_picture, PicturePreviewFragment.newInstance("file://" + url))
					.commit();
		}
		findViewById(R.id.share_to_wx_session).setOnClickListener(this);
		findViewById(R.id.share_to_wx_timeline).setOnClickListener(this);
		findViewById(R.id.share_to_sina_weibo).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatsReporter.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatsReporter.onPause(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share_to_wx_session:
			shareToWx(true);
			break;
		case R.id.share_to_wx_timeline:
			shareToWx(false);
			break;
		case R.id.share_to_sina_weibo:
			shareToWeibo();
			break;
		default:
			break;
		}
	}
}
