/*
 * Confirm handler for the restore list: it reads the index stored by ChoiceClickListener, appends
 * .bak to that entry of backupNames, and runs a RestoreTask on the thread pool with the resulting
 * name.
 */
package com.quatetix.note.activity.manager;

import android.content.DialogInterface;
import android.os.AsyncTask;

class RestoreChoiceListener implements DialogInterface.OnClickListener {

	final NoteManageActivity activity;
	private final String[] backupNames;

	RestoreChoiceListener(NoteManageActivity activity, String[] backupNames) {
		this.activity = activity;
		this.backupNames = backupNames;
	}

	public void onClick(DialogInterface dialog, int which) {
		String fileName = this.backupNames[this.activity.selectedBackupIndex] + ".bak";
		new RestoreTask(this.activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[] { fileName });
	}
}
