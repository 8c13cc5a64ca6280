/*
 * Confirm handler for the update dialog that reaches the activity through the task and starts a
 * download of the activity's downloadData as it stands at click time.
 */
package com.quatetix.note.activity.manager;

import android.content.DialogInterface;

import com.quatetix.note.download.DownloadDispatcher;

class UpgradeDialogClickListener implements DialogInterface.OnClickListener {

	final UpgradeCheckTask task;

	UpgradeDialogClickListener(UpgradeCheckTask task) {
		this.task = task;
	}

	public void onClick(DialogInterface dialog, int which) {
		new DownloadDispatcher().dispatch(this.task.activity.context, this.task.activity.downloadData);
	}
}
