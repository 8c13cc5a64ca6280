/*
 * Positive-button handler of the upgrade dialog. It hands the activity's context and app info to a
 * new DownloadDispatcher and ignores which button or dialog fired.
 */
package com.quatetix.note;

import android.content.DialogInterface;

import com.quatetix.note.download.DownloadDispatcher;

class UpgradeConfirmListener implements DialogInterface.OnClickListener {
	final UpgradeCheckTask owner;

	UpgradeConfirmListener(UpgradeCheckTask task) {
		owner = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new DownloadDispatcher().dispatch(
				owner.activity.mContext, owner.activity.mAppInfo);
	}
	
}
