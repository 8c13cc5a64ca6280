/*
 * Lets the user type a message, pick Weibo, a WeChat chat or the WeChat timeline, and send it from
 * the action bar; shareType holds the choice between button clicks. The Weibo path checks a
 * weighted length limit, then posts with the stored account's token. When no valid token exists,
 * it starts SSO authorization, whose result comes back through onActivityResult to ssoHandler, and
 * onSinaWeiboAuthorized posts once a valid account is stored. The WeChat path wraps the text in a
 * web page message and hands it to the IWXAPI created in onCreate.
 */
package com.quatetix.note.activity.manager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import aurora.lib.app.AuroraActivity;
import aurora.lib.widget.AuroraActionBar;
import aurora.lib.widget.ActionBarMode;

import cc.skdogier.qaoisdfg.R;

import com.analytics.agent.StatsReporter;
import com.quatetix.note.activity.picbrowser.SinaAuthHost;
import com.quatetix.note.activity.picbrowser.SinaAuthListener;
import com.quatetix.note.activity.picbrowser.UserInfoTask;
import com.quatetix.note.sina.weibo.WeiboAccount;
import com.quatetix.note.sina.weibo.WeiboAccountStore;
import com.quatetix.note.util.BitmapUtil;
import com.quatetix.note.util.DeviceUtil;
import com.quatetix.note.util.PreferenceUtil;
import com.quatetix.note.util.ToastUtils;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.openapi.StatusesAPI;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class NoteShareActivity extends AuroraActivity implements
		View.OnClickListener, SinaAuthHost {
	Activity activity;

	private ImageView weiboButton;
	private ImageView wxSessionButton;
	private ImageView wxTimelineButton;
	private EditText shareContent;
	private SsoHandler ssoHandler;
	private int shareType = 1; // 1新浪微博，2微信好友，3微信朋友圈
	private IWXAPI wxApi;

	/**
	 * Builds a transaction tag from the type followed by the current millisecond count, or the
	 * count alone when type is null; for example, type webpage at 123 ms gives webpage123.
	 */
	private String makeTransaction(String type) {
		return type == null ? String.valueOf(System.currentTimeMillis())
				: (type + System.currentTimeMillis());
	}

	public void getUserInfo(Oauth2AccessToken token) {
		// Fetches the profile for the token off the main thread; the thread-pool executor lets the
		// task run alongside other AsyncTasks instead of queueing on the serial default.
		new UserInfoTask<NoteShareActivity>(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Oauth2AccessToken[] { token });
	}

	/**
	 * Persists the token with its uid and the given user name, which shareToWeibo and
	 * onSinaWeiboAuthorized later load.
	 */
	public void saveSinaAccessToken(Oauth2AccessToken token, String screenName,
			String userName) {
		WeiboAccount account = new WeiboAccount();
		account.setAccessToken(token);
		account.setUid(token.getUid());
		account.setUserName(userName);
		WeiboAccountStore.save(this, account);
	}

	private void shareToWx(boolean isWxSession) {
		WXWebpageObject object = new WXWebpageObject();
		object.webpageUrl = "http://www.notes.example";

		WXMediaMessage message = new WXMediaMessage();
		message.mediaObject = object;
		// The edit text serves as both the title and the description of the shared page link.
		message.title = shareContent.getText().toString();
		message.description = shareContent.getText().toString();
		message.thumbData = BitmapUtil.compressToPngBytes(BitmapFactory
				.decodeResource(getResources(), R.drawable.ic_launcher), true);

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = makeTransaction("webpage"); // "webpage" as the
														// transaction;
		req.message = message;
		req.scene = isWxSession ? SendMessageToWX.Req.WXSceneSession
				: SendMessageToWX.Req.WXSceneTimeline;
		wxApi.sendReq(req);
		// Each send bumps a per-scene counter in preferences and reports the same key as an
		// analytics event, counting requests handed to WeChat rather than confirmed shares.
		String counter = isWxSession ? "chats2_times" : "moments2_times";
		PreferenceUtil.putInt(counter, PreferenceUtil.getInt(counter) + 1);
		StatsReporter.onEvent(this, counter);
	}

	/**
	 * Shows the pressed image for the chosen target and the normal image for the other two; 1 is
	 * Weibo, 2 the chat session, and any other value the timeline.
	 */
	private void selectShareType(int type) {
		shareType = type;
		if (shareType == 1) {
			weiboButton
					.setImageResource(R.drawable.picture_share_by_weibo_pressed);
			wxSessionButton
					.setImageResource(R.drawable.picture_send_by_wx_normal);
			wxTimelineButton
					.setImageResource(R.drawable.picture_share_by_wx_normal);
		} else if (shareType == 2) {
			weiboButton
					.setImageResource(R.drawable.picture_share_by_weibo_normal);
			wxSessionButton
					.setImageResource(R.drawable.picture_send_by_wx_pressed);
			wxTimelineButton
					.setImageResource(R.drawable.picture_share_by_wx_normal);
		} else {
			weiboButton
					.setImageResource(R.drawable.picture_share_by_weibo_normal);
			wxSessionButton
					.setImageResource(R.drawable.picture_send_by_wx_normal);
			wxTimelineButton
					.setImageResource(R.drawable.picture_share_by_wx_pressed);
		}
	}

	private void initActionBar() {
		AuroraActionBar actionBar = getAuroraActionBar();
		actionBar.setTitle(R.string.note_share);
		// The custom item holds send_view, whose clicks reach onClick and then send.
		actionBar.addItem(R.layout.note_share_activity_actionbar_custom, 1);
		TextView sendView = (TextView) actionBar.findViewById(R.id.send_view);
		sendView.setOnClickListener(this);
	}

	private void initViews() {
		shareContent = (EditText) findViewById(R.id.share_content);
		shareContent.requestFocus();
		weiboButton = (ImageView) findViewById(R.id.share_to_sina_weibo);
		weiboButton.setOnClickListener(this);
		wxSessionButton = (ImageView) findViewById(R.id.share_to_wx_session);
		wxSessionButton.setOnClickListener(this);
		wxTimelineButton = (ImageView) findViewById(R.id.share_to_wx_timeline);
		wxTimelineButton.setOnClickListener(this);
		int wxSdkVersion = wxApi.getWXAppSupportAPI();
		// older WeChat cannot share to the timeline; without WeChat hide the session share too
		if (wxSdkVersion < 553779201) {
			if (wxSdkVersion == 0) {
				wxSessionButton.setVisibility(View.GONE);
			}
			wxTimelineButton.setVisibility(View.GONE);
		}
	}

	private void send() {
		// Empty text does nothing and shows no message.
		if(!TextUtils.isEmpty(shareContent.getText().toString())){
			if(!DeviceUtil.isNetworkAvailable()){
				ToastUtils.show(R.string.toast_no_network);
			}else{
				if (shareType == 1) {					
					shareToWeibo();
				} else {
					// Type 2 goes to a WeChat chat session and type 3 to the timeline.
					shareToWx(shareType == 2);
				}
			}
		}
	}

	private void shareToWeibo() {
		int length = weiboLength();
		// The limit applies to the weighted length from weiboLength, not to the raw char count.
		if(length > 140){
			ToastUtils.show(R.string.toast_weibo_too_long);
		}else{
			WeiboAccount account = WeiboAccountStore
					.load(this);
			// A missing or expired token starts authorization instead of posting. The text is sent
			// later in onSinaWeiboAuthorized.
			if (account == null || !account.getAccessToken().isSessionValid()) {
				// The handler is created once and reused, and onActivityResult forwards results
				// only when it exists.
				if (ssoHandler == null) {
					ssoHandler = new SsoHandler(
							this,
							new WeiboAuth(
									this,
									"YOUR_WEIBO_APP_KEY",
									"http://www.notes.example",
									"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
				}
				ssoHandler.authorize(new SinaAuthListener(this));
			} else {
				// The sending toast appears as soon as the request is issued; WeiboUpdateListener
				// handles the outcome.
				new StatusesAPI(account.getAccessToken()).update(
						shareContent.getText().toString(), null, null,
						new WeiboUpdateListener(this));
				ToastUtils.show(R.string.share_sina_weibo_sending);
			}
		}
	}

	// Weibo length: ASCII characters count as half, others as one
	private int weiboLength() {
		Editable text = shareContent.getText();
		double len = 0;
		int length = text.length();
		// Example: ab plus one CJK character gives 0.5 + 0.5 + 1 = 2.0, which returns 2, and a
		// plus one CJK character gives 1.5, which the final + 0.5 rounds up to 2. Char 0, char 127
		// and each UTF-16 half of a surrogate pair count as a full unit.
		for (int i = 0; i < length; i++) {
			if (text.charAt(i) > 0
					&& text.charAt(i) < 127) {
				len += 0.5;
			} else {
				len++;
			}
		}
		return (int) (len + 0.5);
	}

	/**
	 * Re-reads the account after authorization and posts the current text without repeating the
	 * 140 limit, which shareToWeibo checked before authorizing.
	 */
	public final void onSinaWeiboAuthorized() {
		WeiboAccount account = WeiboAccountStore
				.load(NoteShareActivity.this);
		if (account != null && account.getAccessToken().isSessionValid()) {
			new StatusesAPI(account.getAccessToken()).update(
					shareContent.getText().toString(), null, null,
					new WeiboUpdateListener(this));
			ToastUtils.show(R.string.share_sina_weibo_sending);
		} else {
			ToastUtils.show(R.string.share_sina_weibo_authorize_expire);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		// Must come before initViews, which queries the WeChat API level to hide
		// unsupported buttons.
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		showMenuWithStyle(R.layout.note_share_activity, ActionBarMode.Normal);
		initActionBar();
		initViews();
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

		// Other activity results pass through untouched when no authorization was ever started.
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share_to_sina_weibo:
			// The three target buttons only change the selection; posting happens only on
			// send_view.
			selectShareType(1);
			break;
		case R.id.share_to_wx_session:
			selectShareType(2);
			break;
		case R.id.share_to_wx_timeline:
			selectShareType(3);
			break;
		case R.id.send_view:
			send();
			break;
		default:
			break;
		}
	}
}
