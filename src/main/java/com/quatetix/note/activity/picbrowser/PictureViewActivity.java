/*
 * Full-screen picture viewer. onCreate stores the screen size in static fields, binds the views
 * and builds the image-loading options. It then reads the "url" and "content" extras, starts
 * PictureLoadTask on the thread pool and attaches the click and page listeners. onCreate never
 * fills imageUrls, currentIndex or totalCount, which setupViewPager and updateIndexText read, so
 * they must be set before those two methods are called, or the pager stays empty and the label
 * reads "1" and "/0". PageChangeListener and PictureViewPagerAdapter share currentIndex.
 */
package com.quatetix.note.activity.picbrowser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.skdogier.qaoisdfg.R;

import com.analytics.agent.StatsReporter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.quatetix.note.ui.PicViewPager;

import java.util.ArrayList;

public class PictureViewActivity extends FragmentActivity implements View.OnClickListener {

    // Screen size in pixels, set in onCreate
    public static int screenWidth = 0;
    public static int screenHeight = 0;

    private RelativeLayout topToolsLayout;

    String imageUrl;
    /**
     * Zero-based pager position. PageChangeListener rewrites it on each selection, and
     * PictureViewPagerAdapter compares it when it builds fragments.
     */
    int currentIndex = 0;
    /**
     * Passed to the adapter by reference in setupViewPager, so the adapter's page count follows
     * this list.
     */
    ArrayList<String> imageUrls = new ArrayList<String>();
    /**
     * Shown as "/total" by updateIndexText, and kept apart from imageUrls.size().
     */
    int totalCount = 0;

    String content;

    public DisplayImageOptions imageOptions;
    public ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Read and flipped only by toggleTopTools. showTopTools leaves it unchanged.
     */
    private boolean topToolsVisible = true;

    private ImageButton goBackButton;
    TextView currentIndexText;
    private TextView totalNumText;
    private PicViewPager viewPager;
    private PictureViewPagerAdapter pagerAdapter;
    private ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);

    final void showTopTools() {
        topToolsLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pic_view_push_top_in));
        topToolsLayout.setVisibility(View.VISIBLE);
    }

    private void initImageOptions() {
        // IN_SAMPLE_INT decodes at an integer subsampling factor, and RGB_565 uses two bytes per
        // pixel instead of four. Both reduce the memory each bitmap takes.
        imageOptions = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * currentIndex is zero-based, like the pager's positions; the text shows it from 1.
     */
    final void updateIndexText() {
        currentIndexText.setText(String.valueOf(currentIndex + 1));
        // For example, currentIndex 2 and totalCount 5 show "3" and "/5".
        totalNumText.setText("/" + totalCount);
    }

    private void setupListeners() {
        goBackButton.setOnClickListener(this);
        topToolsLayout.setOnClickListener(this);
        viewPager.setOnPageChangeListener(pageChangeListener);
    }

    final void setupViewPager() {
        // The adapter is built after currentIndex is set, so it can flag the starting page.
        // Passing false to setCurrentItem jumps there without a scroll animation.
        pagerAdapter = new PictureViewPagerAdapter(this, getSupportFragmentManager(), imageUrls);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentIndex, false);
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        // getStringExtra gives null for an absent extra. The values are only stored here, and the
        // task started next receives this activity.
        imageUrl = intent.getStringExtra("url");
        content = intent.getStringExtra("content");
        startLoadTask();
    }

    private void startLoadTask() {
        // THREAD_POOL_EXECUTOR runs the task alongside other AsyncTasks instead of queueing it on
        // the default serial executor. The null cast passes no parameters.
        new PictureLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
    }

    private void findViews() {
        goBackButton = (ImageButton) findViewById(R.id.pic_view_go_back);
        viewPager = (PicViewPager) findViewById(R.id.pic_view_viewpager);
        currentIndexText = (TextView) findViewById(R.id.pic_view_current_index);
        totalNumText = (TextView) findViewById(R.id.pic_view_total_num);
        topToolsLayout = (RelativeLayout) findViewById(R.id.pic_view_top_tools);
    }

    private void initScreenSize() {
        DisplayMetrics dm = new DisplayMetrics();
        // These are pixel sizes of the default display, written into static fields that every
        // instance shares.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public void toggleTopTools() {
        if (topToolsVisible) {
            topToolsLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pic_view_push_top_out));
            topToolsLayout.setVisibility(View.GONE);
            topToolsVisible = false;
        } else {
            topToolsLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pic_view_push_top_in));
            topToolsLayout.setVisibility(View.VISIBLE);
            topToolsVisible = true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the top bar and tapping the back button both close the screen. Other ids do
            // nothing.
            case R.id.pic_view_top_tools:
            case R.id.pic_view_go_back:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.picture_view_activity);

        // findViews must run before setupListeners, which dereferences the views it binds.
        initScreenSize();
        findViews();
        initImageOptions();
        loadIntentData();
        setupListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume, so each pause and resume reaches the stats agent.
        StatsReporter.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatsReporter.onResume(this);
    }

}
