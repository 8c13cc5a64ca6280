/*
 * Restores notes from a serialized backup file on a background thread, showing a progress dialog
 * before the work and a toast after it. readBackup deserializes the note list, merges it into the
 * database by title and reschedules alarms. The failed flag it sets decides in onRestoreFinished
 * whether the activity is marked as restored.
 */
package com.quatetix.note.activity.manager;

import android.os.AsyncTask;

import aurora.lib.app.AuroraProgressDialog;

import cc.skdogier.qaoisdfg.R;

import com.analytics.agent.StatsReporter;
import com.quatetix.note.alarm.NoteAlarmReceiver;
import com.quatetix.note.bean.NoteResult;
import com.quatetix.note.util.AppPaths;
import com.quatetix.note.util.PreferenceUtil;
import com.quatetix.note.util.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;

class RestoreTask extends AsyncTask {

	final NoteManageActivity activity;
	private AuroraProgressDialog progressDialog;
	private boolean failed = false;

	RestoreTask(NoteManageActivity activity) {
		this.activity = activity;
	}

	protected String readBackup(String... params) {
		String fileName = params[0];
		File f = null;
		ObjectInputStream ois = null;
		FileInputStream fis = null;
		f = new File(AppPaths.backupDir, fileName);
		// A missing file counts as a failure, and no reading is attempted.
		if (!f.exists()) {
			this.failed = true;
			return null;
		}
		ArrayList<NoteResult> result = null;
		try {
			fis = new FileInputStream(f);
			ois = new ObjectInputStream(fis);
			result = (ArrayList) ois.readObject();
		} catch (ClassNotFoundException e) {
			this.failed = true;
		} catch (IOException e) {
			this.failed = true;
		} finally {
			try {
				if (ois != null) {
					ois.close();
				} else if (fis != null) {
					fis.close();
				}
			} catch (IOException e) {
				this.failed = true;
				result = null;
			}
		}
		// An empty list, or one discarded after a close error, inserts nothing; if failed is not
		// set, the task still reports success.
		if ((result != null) && (!result.isEmpty())) {
			ArrayList<String> existedTitles = this.activity.dbAdapter.queryAllTitles();
			if ((existedTitles != null) && (!existedTitles.isEmpty())) {
				// Only notes whose title is absent from the database are inserted: with backup
				// titles A, B and C and an existing B, only A and C are added. Titles repeated
				// within the backup are not checked against each other.
				ArrayList<NoteResult> notExistedResults = new ArrayList();
				for (NoteResult nr : result) {
					if (!existedTitles.contains(nr.getTitle())) {
						notExistedResults.add(nr);
					}
				}
				this.activity.dbAdapter.insertNotes(notExistedResults);
			} else {
				this.activity.dbAdapter.insertNotes(result);
			}
			NoteAlarmReceiver.rescheduleAll(); // 重新生成储存记录的日程计划
		}
		return null;
	}

	protected void onRestoreFinished(String result) {
		super.onPostExecute(result);
		if ((this.progressDialog.isShowing()) && (!this.activity.isFinishing())) {
			this.progressDialog.dismiss();
		}
		if (this.failed) {
			ToastUtils.show(R.string.note_restore_failed);
		} else {
			ToastUtils.show(R.string.note_restore_success);

			this.activity.restored = true;
			PreferenceUtil.putInt("restore_times", PreferenceUtil.getInt("restore_times") + 1);
			StatsReporter.onEvent(this.activity, "restore_times");
		}
	}

	protected Object doInBackground(Object[] params) {
		return readBackup((String[]) params);
	}

	protected void onPostExecute(Object result) {
		onRestoreFinished((String) result);
	}

	protected void onPreExecute() {
		super.onPreExecute();
		this.progressDialog = AuroraProgressDialog.createAndShow(this.activity.context, null, this.activity.getResources().getString(R.string.note_restore_doing), true, false);

		this.progressDialog.show();
	}
}
