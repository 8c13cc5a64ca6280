/*
 * Handles the reply of an upgrade check. When data is present, it records the check time in
 * preferences and takes the first listed upgrade. It hands that upgrade to the activity, and shows
 * an upgrade dialog only when the activity's app-info version code is above the last one
 * announced. Confirming the dialog starts a download through UpgradeConfirmListener, which reads
 * the activity's context and app info.
 */
package com.quatetix.note;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import cc.skdogier.qaoisdfg.R;

import com.quatetix.note.data.Response;
import com.quatetix.note.data.bean.UpgradeAppInfo;
import com.quatetix.note.data.bean.UpgradeAppsObject;
import com.quatetix.note.util.DateUtil;

import aurora.lib.app.AuroraAlertDialogBuilder;

import java.util.List;

class UpgradeCheckTask extends Response<UpgradeAppsObject>{

    
    final NoteMainActivity activity;
    
    UpgradeCheckTask(NoteMainActivity activity) {
       
        this.activity = activity;
    }

    @Override
    public void run() {
    	// With no data nothing happens, not even the timestamp.
    	if (data != null) {
			SharedPreferences pref = activity.mContext.getSharedPreferences("note_share_pref", 
					Context.MODE_PRIVATE);
			// save the last check version time
			pref.edit().putString("last_check_version_time", DateUtil.getCurrentTime())
					.commit();
			List<UpgradeAppInfo> appInfoList = data.getUpgradeApps();
			UpgradeAppInfo info = null;
			// Only the first entry is used. A null or empty list leaves info null, which skips the
			// rest.
			if (appInfoList != null && appInfoList.size() > 0) {
				info = appInfoList.get(0);
			}
			if (info != null) {
				activity.handleUpgradeInfo(info);
				// announce each newer version only once
				int lastReturnV = pref.getInt("last_return_version_code", 1);
				if (activity.mAppInfo.getVersionCode() > lastReturnV) {
					// remember the announced version code
					pref.edit().putInt("last_return_version_code", 
							activity.mAppInfo.getVersionCode()).commit();
					// show the upgrade dialog
					View view = activity.getLayoutInflater().inflate(R.layout.note_update_view, null);
					TextView textView = (TextView) view.findViewById(R.id.update_notice);
					textView.setText(
							new StringBuilder(activity.getString(R.string.note_hava_new_version)).append(" V")
							.append(info.getVersionName()).append("\n").append(info.getDescription()).toString());
					new AuroraAlertDialogBuilder(activity.mContext)
						.setTitle(R.string.dialog_update_title)
						.setInverseBackground(true)
						.setView(view, 0, 0, 0, 0)
						.setNegativeButton(android.R.string.cancel, null)
						.setPositiveButton(R.string.dialog_update_ok, new UpgradeConfirmListener(this))
						.show();
				}
			}
    	}

    }

}
