/*
 * Writes every note from the activity's database into a backup file on a background thread,
 * showing a progress dialog before the work and a toast after it. The note list is serialized into
 * a temporary file with a .tmp suffix. That file replaces the named backup only when no
 * IOException occurred. The failed flag is set on the worker thread and decides both how the files
 * are handled and which toast appears in onBackupFinished.
 */
package com.quatetix.note.activity.manager;

import android.os.AsyncTask;

import aurora.lib.app.AuroraProgressDialog;

import cc.skdogier.qaoisdfg.R;

import com.analytics.agent.StatsReporter;
import com.quatetix.note.bean.NoteResult;
import com.quatetix.note.util.AppPaths;
import com.quatetix.note.util.PreferenceUtil;
import com.quatetix.note.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

class BackupTask extends AsyncTask {

	final NoteManageActivity activity;
	private AuroraProgressDialog progressDialog;
	/**
	 * Set by writeBackup and read afterwards in onBackupFinished; it stays false for the whole
	 * task unless an IOException occurs.
	 */
	private boolean failed = false;

	BackupTask(NoteManageActivity activity) {
		this.activity = activity;
	}

	protected String writeBackup(String... params) {
		String fileName = params[0];
		ObjectOutputStream oos = null;
		File f;
		try {
			if (!AppPaths.backupDir.exists()) {
				AppPaths.backupDir.mkdirs();
			}
			f = new File(AppPaths.backupDir, fileName + ".tmp");

			// A stale .tmp left by an earlier run is removed first, because the stream below opens
			// the file in append mode and would otherwise add to the old content.
			if (!f.exists()) {
				f.createNewFile();
			} else {
				f.delete();
				f.createNewFile();
			}
			ArrayList<NoteResult> datas = this.activity.dbAdapter.queryAllNotes();
			oos = new ObjectOutputStream(new FileOutputStream(f, true));
			oos.writeObject(datas);
			oos.flush();
			oos.close();
		} catch (IOException e) {
			this.failed = true;
		} finally {
			try {
				if (oos != null) {
					oos.close();
				}
			} catch (IOException e) {
				this.failed = true;
			}
			f = new File(AppPaths.backupDir, fileName + ".tmp");

			if (f.exists()) {
				if (this.failed) {
					f.delete();
				} else {
					// The old backup of this name goes only once the new one is written.
					new File(AppPaths.backupDir, fileName).delete();
					f.renameTo(new File(AppPaths.backupDir, fileName));
				}
			}
		}
		return null;
	}

	protected void onBackupFinished(String result) {
		super.onPostExecute(result);
		if ((this.progressDialog.isShowing()) && (!this.activity.isFinishing())) {
			this.progressDialog.dismiss();
		}
		if (this.failed) {
			ToastUtils.show(R.string.note_backup_failed);
		} else {
			ToastUtils.show(R.string.note_backup_success);
			// Each successful backup adds one to a stored counter and reports an analytics event.
			PreferenceUtil.putInt("backup_times", PreferenceUtil.getInt("backup_times") + 1);
			StatsReporter.onEvent(this.activity, "backup_times");
		}
	}

	protected Object doInBackground(Object[] params) {
		return writeBackup((String[]) params);
	}

	protected void onPostExecute(Object result) {
		onBackupFinished((String) result);
	}

	protected void onPreExecute() {
		super.onPreExecute();
		this.progressDialog = AuroraProgressDialog.createAndShow(this.activity.context, null, this.activity.getResources().getString(R.string.note_backup_doing), true, false);

		this.progressDialog.show();
	}
}
