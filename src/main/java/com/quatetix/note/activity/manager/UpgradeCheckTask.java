/*
 * Handles the response of an upgrade check for the about screen. When data arrived, it records the
 * check time and takes the first listed app update. It stores that update on the activity through
 * fillDownloadData, then shows an update dialog whose confirm button goes through
 * UpgradeDialogClickListener.
 */
package com.quatetix.note.activity.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import aurora.lib.app.AuroraAlertDialogBuilder;

import cc.skdogier.qaoisdfg.R;

import com.quatetix.note.data.Response;
import com.quatetix.note.data.bean.UpgradeAppInfo;
import com.quatetix.note.data.bean.UpgradeAppsObject;
import com.quatetix.note.util.DateUtil;
import com.quatetix.note.util.ToastUtils;

import java.util.List;

class UpgradeCheckTask extends Response<UpgradeAppsObject> {

	final NoteAboutActivity activity;

	UpgradeCheckTask(NoteAboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// A null response leaves preferences untouched and shows nothing.
		if (this.data != null) {
			SharedPreferences preferences = this.activity.context.getSharedPreferences("note_share_pref", Context.MODE_PRIVATE);
			preferences.edit().putString("last_check_version_time", DateUtil.getCurrentTime()).commit();

			UpgradeAppInfo upgradeAppInfo = null;
			List<UpgradeAppInfo> upgradeAppInfoList = this.data.getUpgradeApps();
			// Only the first entry is used; a null or empty list means there is no new version.
			if ((upgradeAppInfoList != null) && (upgradeAppInfoList.size() > 0)) {
				upgradeAppInfo = upgradeAppInfoList.get(0);
			}
			if (upgradeAppInfo == null) {
				ToastUtils.show(R.string.toast_no_new_version); // 没有新版本
			} else {
				this.activity.fillDownloadData(upgradeAppInfo);

				// Reads back what fillDownloadData just stored, so this line must come after that
				// call.
				preferences.edit().putInt("last_return_version_code", activity.downloadData.getVersionCode()).commit();

				// A dialog already on screen is kept, so repeated checks do not stack dialogs; the
				// download data above is still refreshed.
				if ((activity.updateDialog == null) || (!activity.updateDialog.isShowing())) {
					View v = activity.getLayoutInflater().inflate(R.layout.note_update_view, null);
					TextView noticeTv = (TextView) v.findViewById(R.id.update_notice);
					noticeTv.setText(activity.getString(R.string.note_hava_new_version) + " V" + upgradeAppInfo.getVersionName() + "\n" + upgradeAppInfo.getDescription());
					activity.updateDialog = new AuroraAlertDialogBuilder(activity.context).setTitle(R.string.dialog_update_title).setInverseBackground(true).setView(v, 0, 0, 0, 0)
							.setNegativeButton(android.R.string.cancel, null).setPositiveButton(R.string.dialog_update_ok, new UpgradeDialogClickListener(this)).show();
				}
			}
		}
	}
}
