package com.quatetix.note.wxapi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import cc.skdogier.qaoisdfg.R;

import com.analytics.agent.StatsReporter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.quatetix.note.activity.picbrowser.SinaAuthHost;
import com.quatetix.note.activity.picbrowser.UserInfoTask;
import com.quatetix.note.activity.picture.PicturePreviewFragment;
import com.quatetix.note.sina.weibo.WeiboPictureShare;
import com.quatetix.note.util.BitmapUtil;
import com.quatetix.note.util.PreferenceUtil;
import com.quatetix.note.util.ToastUtils;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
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
		SinaAuthHost {

	public ImageLoader imageLoader = ImageLoader.getInstance();
	public DisplayImageOptions imageOptions;

	private String url;
	private IWXAPI wxApi;
	private final WeiboPictureShare<WXEntryActivity> weiboShare = new WeiboPictureShare<WXEntryActivity>(this);

	/**
	 * Bumps the stored count for this share kind and reports the same name as an event.
	 */
	private void countShare(String counter) {
		PreferenceUtil.putInt(counter, PreferenceUtil.getInt(counter) + 1);
		StatsReporter.onEvent(this, counter);
	}

	private void shareToWx(boolean isWxSession) {
		WXImageObject object = new WXImageObject();
		// The full picture goes by path, and the thumbnail goes as bytes.
		object.imagePath = url;

		WXMediaMessage message = new WXMediaMessage();
		message.mediaObject = object;
		// The thumbnail is a sampled decode of the same file, compressed to PNG bytes.
		message.thumbData = BitmapUtil.compressToPngBytes(BitmapUtil.decodeSampledFile(url, 150), true);

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// A distinct tag for each request; the time in milliseconds keeps separate taps apart.
		req.transaction = "img" + System.currentTimeMillis();
		req.message = message;
		// Session is a chat with a friend, and Timeline is Moments.
		req.scene = isWxSession ? SendMessageToWX.Req.WXSceneSession
				: SendMessageToWX.Req.WXSceneTimeline;
		wxApi.sendReq(req);
		// Counted when the request is sent, not when WeChat confirms it.
		countShare(isWxSession ? "chats_times" : "moments_times");
	}

	/** A tap on the picture closes the screen. */
	public void onPictureTap() {
		finish();
	}

	@Override
	public void getUserInfo(Oauth2AccessToken token) {
		// Runs on the thread pool, so it doesn't wait behind other AsyncTasks on the serial
		// executor.
		new UserInfoTask<WXEntryActivity>(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, token);
	}

	@Override
	public void saveSinaAccessToken(Oauth2AccessToken token, String screenName, String userName) {
		weiboShare.saveAccount(token, userName);
	}

	@Override
	public void onSinaWeiboAuthorized() {
		// Once Weibo sign-in finishes, posts the picture.
		weiboShare.post(url);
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
		// Paired with StatsReporter.onPause below.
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
		// Passes the Weibo sign-in result on to the share helper.
		weiboShare.authorizeCallBack(requestCode, resultCode, data);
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
			// This may need sign-in first, in which case onSinaWeiboAuthorized does the post.
			weiboShare.share();
			break;
		default:
			break;
		}
	}
}
