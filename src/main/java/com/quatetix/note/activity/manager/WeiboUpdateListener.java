package com.quatetix.note.activity.manager;

import android.util.Log;

import cc.skdogier.qaoisdfg.R;

import com.analytics.agent.StatsReporter;
import com.quatetix.note.util.PreferenceUtil;
import com.quatetix.note.util.ToastUtils;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

/**
 * The result of a Weibo post from NoteShareActivity: a toast, and on success the share counter.
 */
class WeiboUpdateListener implements RequestListener {

	final NoteShareActivity activity;

	WeiboUpdateListener(NoteShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(String response) {
		ToastUtils.show(R.string.share_sina_weibo_success);
		// Adds one to the stored count. The same key is also the analytics event name below.
		PreferenceUtil.putInt("weibo2_times", PreferenceUtil.getInt("weibo2_times") + 1);
		StatsReporter.onEvent(activity, "weibo2_times");
	}

	@Override
	public void onWeiboException(WeiboException e) {
		// A failed post shows its own toast and leaves the share counter unchanged.
		Log.e("NoteShareActivity", "sina weibo update exception: " + e.getMessage());
		ToastUtils.show(R.string.share_sina_weibo_failed);
	}
}
