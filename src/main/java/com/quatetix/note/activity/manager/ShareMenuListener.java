/*
 * Menu index listener that routes each share item to the activity; the boolean passed to
 * shareToWeixin is true for a friend chat and false for the timeline, and unmatched ids do
 * nothing.
 */
package com.quatetix.note.activity.manager;

import aurora.lib.widget.OnIndexChangedListener;

import cc.skdogier.qaoisdfg.R;

class ShareMenuListener implements OnIndexChangedListener {

	final NoteManageActivity activity;

	ShareMenuListener(NoteManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onIndexChanged(int itemId) {
		switch (itemId) {
		case R.id.action_share_weibo: // 分享到微博
			this.activity.shareToWeibo();
			break;
		case R.id.action_share_wx_timeline: // 分享到微信朋友圈
			this.activity.shareToWeixin(false);
			break;
		case R.id.action_share_wx_session: // 分享给微信好友
			this.activity.shareToWeixin(true);
			break;
		}
	}
}
