package com.quatetix.note.activity.picbrowser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import cc.skdogier.qaoisdfg.R;

import com.analytics.agent.StatsReporter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.quatetix.note.sina.weibo.WeiboPictureShare;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import java.util.ArrayList;

/**
 * A pager over the pictures given in extra "urls" (file:// URIs), with a button that shares the
 * shown one to Weibo, signing in first when needed.
 */
public class PicturePreviewActivity extends FragmentActivity implements View.OnClickListener,
        SinaAuthHost {

    public ImageLoader imageLoader = ImageLoader.getInstance();
    public DisplayImageOptions imageOptions;

    private ArrayList<String> imageUrls;
    private ViewPager viewPager;
    private final WeiboPictureShare<PicturePreviewActivity> weiboShare = new WeiboPictureShare<PicturePreviewActivity>(this);

    /** A tap on a picture closes the preview. */
    public void onPictureTap() {
        finish();
    }

    @Override
    public void getUserInfo(Oauth2AccessToken token) {
        // Runs on the thread pool, so it is not queued behind other AsyncTasks on the default
        // serial executor.
        new UserInfoTask<PicturePreviewActivity>(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, token);
    }

    @Override
    public void saveSinaAccessToken(Oauth2AccessToken token, String screenName, String userName) {
        weiboShare.saveAccount(token, userName);
    }

    /** Posts the shown picture. */
    @Override
    public void onSinaWeiboAuthorized() {
        weiboShare.post(imageUrls.get(viewPager.getCurrentItem()).replaceFirst("^file://", ""));
    }

    @Override
    public void onClick(View v) {
        weiboShare.share();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picture_preview_activity);
        // RGB_565 takes 2 bytes a pixel instead of 4 for ARGB_8888 and drops alpha. A 1000×1000
        // picture then takes 2 MB instead of 4 MB.
        imageOptions = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        imageUrls = getIntent().getStringArrayListExtra("urls");
        // A missing extra gives an empty pager instead of a null list.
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
        // Hands every result to weiboShare so it can finish the sign-in it started.
        weiboShare.authorizeCallBack(requestCode, resultCode, data);
    }
}
