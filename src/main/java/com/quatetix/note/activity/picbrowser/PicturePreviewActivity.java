package com.quatetix.note.activity.picbrowser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import cc.skdogier.qaoisdfg.R;

import com.analytics.agent.StatsReporter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.quatetix.note.sina.weibo.WeiboAccount;
import com.quatetix.note.sina.weibo.WeiboAccountStore;
import com.quatetix.note.util.PreferenceUtil;
import com.quatetix.note.util.ToastUtils;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.StatusesAPI;

import java.util.ArrayList;

/**
 * A pager over the pictures given in extra "urls" (file:// URIs), with a button that shares the
 * shown one to Weibo, signing in first when needed.
 */
public class PicturePreviewActivity extends FragmentActivity implements View.OnClickListener,
        SinaAuthHost, RequestListener {

    public ImageLoader imageLoader = ImageLoader.getInstance();
    public DisplayImageOptions imageOptions;

    private ArrayList<String> imageUrls;
    private ViewPager viewPager;
    private SsoHandler ssoHandler;

    /** A tap on a picture closes the preview. */
    public void onPictureTap() {
        finish();
    }

    @Override
    public void getUserInfo(Oauth2AccessToken token) {
        new UserInfoTask<PicturePreviewActivity>(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, token);
    }

    @Override
    public void saveSinaAccessToken(Oauth2AccessToken token, String screenName, String userName) {
        WeiboAccount account = new WeiboAccount();
        account.setAccessToken(token);
        account.setUid(token.getUid());
        account.setUserName(userName);
        WeiboAccountStore.save(this, account);
    }

    /** Posts the shown picture. */
    @Override
    public void onSinaWeiboAuthorized() {
        WeiboAccount account = WeiboAccountStore.load(this);
        if (account == null || !account.getAccessToken().isSessionValid()) {
            ToastUtils.show(R.string.share_sina_weibo_authorize_expire);
            return;
        }
        String url = imageUrls.get(viewPager.getCurrentItem());
        Bitmap picture = BitmapFactory.decodeFile(url.replaceFirst("^file://", ""));
        new StatusesAPI(account.getAccessToken()).upload(getString(R.string.share_picture_text),
                picture, null, null, this);
        ToastUtils.show(R.string.share_sina_weibo_sending);
    }

    @Override
    public void onComplete(String response) {
        ToastUtils.show(R.string.share_sina_weibo_success);
        PreferenceUtil.putInt("weibo_times", PreferenceUtil.getInt("weibo_times") + 1);
        StatsReporter.onEvent(this, "weibo_times");
    }

    @Override
    public void onWeiboException(WeiboException e) {
        Log.e("PicturePreviewActivity", "sina weibo upload exception: " + e.getMessage());
        ToastUtils.show(R.string.share_sina_weibo_failed);
    }

    @Override
    public void onClick(View v) {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picture_preview_activity);
        imageOptions = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        imageUrls = getIntent().getStringArrayListExtra("urls");
        if (imageUrls == null) {
            imageUrls = new ArrayList<String>();
        }
        viewPager = (ViewPager) findViewById(R.id.pic_preview_viewpager);
        viewPager.setAdapter(new PicturePreviewPagerAdapter(this, getSupportFragmentManager(), imageUrls));
        findViewById(R.id.pic_preview_share_weibo).setOnClickListener(this);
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
}
