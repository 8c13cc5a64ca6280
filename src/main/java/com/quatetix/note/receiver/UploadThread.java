/*
 * Sends one statistics report built by NoteUpdateReceiver. Only when UpgradeApi.uploadReport
 * returns true does it record today's date and zero every counter, all in one commit. On failure
 * nothing changes, so the old date and counts let a later broadcast retry.
 */
package com.quatetix.note.receiver;

import android.content.SharedPreferences;

import com.quatetix.note.data.bean.UploadInfo;
import com.quatetix.note.data.upgrade.UpgradeApi;
import com.quatetix.note.util.DateUtil;

class UploadThread extends Thread {

	final NoteUpdateReceiver receiver;
	private final UploadInfo info;
	private final SharedPreferences preferences;

	UploadThread(NoteUpdateReceiver receiver, UploadInfo info, SharedPreferences preferences){
		super();
		this.receiver = receiver;
		this.info = info;
		this.preferences = preferences;
	}

	@Override
	public void run() {
		if (UpgradeApi.uploadReport(info)) {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("last_upload_time", DateUtil.getToday());
			// These keys must match the ones read in uploadStatistics; a key missed here keeps its
			// old total and is reported again in the next report.
			editor.putInt("start_times", 0);
			editor.putInt("add_times", 0);
			editor.putInt("share_times", 0);
			editor.putInt("chats_times", 0);
			editor.putInt("moments_times", 0);
			editor.putInt("weibo_times", 0);
			editor.putInt("gallery_times", 0);
			editor.putInt("reminder_times", 0);
			editor.putInt("tag_times", 0);
			editor.putInt("backup_times", 0);
			editor.putInt("restore_times", 0);
			editor.putInt("chats2_times", 0);
			editor.putInt("moments2_times", 0);
			editor.putInt("weibo2_times", 0);
			editor.putInt("tota_times", 0);
			editor.commit();
		}
	}
}
