/*
 * Dialog confirm handler that starts a backup: each click launches a new BackupTask on the shared
 * thread pool, passing the file name given when the handler was built.
 */
package com.quatetix.note.activity.manager;

import android.content.DialogInterface;
import android.os.AsyncTask;

class BackupConfirmListener implements DialogInterface.OnClickListener {

	final NoteManageActivity activity;
	private final String fileName;

	BackupConfirmListener(NoteManageActivity activity, String fileName) {
		this.activity = activity;
		this.fileName = fileName;
	}

	public void onClick(DialogInterface dialog, int which) {
		new BackupTask(this.activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[] { this.fileName });
	}
}
