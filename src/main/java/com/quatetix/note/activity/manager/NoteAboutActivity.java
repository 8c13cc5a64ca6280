/*
 * Shows an about screen with the installed version name, a link that opens the project website in
 * a browser, and a button that asks UpgradeManager for a newer build. The manager is wrapped in a
 * ManagerThread at creation, and that thread is stopped in onDestroy. Upgrade traffic reports back
 * through the TransferListener methods: results and messages both send empty message 501 to
 * handler, and responses are posted to it as Runnables.
 */
package com.quatetix.note.activity.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import aurora.lib.app.AuroraActivity;
import aurora.lib.app.AuroraAlertDialog;
import aurora.lib.widget.ActionBarMode;

import cc.skdogier.qaoisdfg.R;

import com.analytics.agent.StatsReporter;
import com.quatetix.note.data.Command;
import com.quatetix.note.data.ManagerThread;
import com.quatetix.note.data.Response;
import com.quatetix.note.data.UpgradeManager;
import com.quatetix.note.data.bean.UpgradeAppInfo;
import com.quatetix.note.data.listener.ResultListener;
import com.quatetix.note.data.listener.TransferListener;
import com.quatetix.note.model.DownloadData;
import com.quatetix.note.util.DeviceUtil;
import com.quatetix.note.util.ToastUtils;

public class NoteAboutActivity extends AuroraActivity implements View.OnClickListener, TransferListener{

	Context context;
	AuroraAlertDialog updateDialog;
	/**
	 * Shared holder that fillDownloadData overwrites field by field from an upgrade result.
	 */
	DownloadData downloadData = new DownloadData();
	private UpgradeManager upgradeManager;
	private ManagerThread managerThread;
    private Handler handler = new NetworkErrorHandler(this);
	/**
	 * Copies id, download URL, title, package and version data from the result, and takes the
	 * 256px icon as the logo path.
	 */
	void fillDownloadData(UpgradeAppInfo result){
		downloadData.setApkId(result.getId());
		downloadData.setApkDownloadPath(result.getDownloadURL());
		downloadData.setApkLogoPath(result.getIcons().getPx256());
		downloadData.setApkName(result.getTitle());
		downloadData.setPackageName(result.getPackageName());
		downloadData.setVersionCode(result.getVersionCode());
		downloadData.setVersionName(result.getVersionName());
	}

	private void ensureContentView() {
		TextView version = (TextView) findViewById(R.id.note_version);
		// For example, an app name of Note and a version name of 2.0 give the label Note V2.0.
		String value = getString(R.string.app_name) + " V"
				+ DeviceUtil.getVersionName(this, getPackageName());
		version.setText(value);
		
		TextView check = (TextView) findViewById(R.id.check_update);
		check.setOnClickListener(this);
		
		TextView knowMore = (TextView) findViewById(R.id.know_more);
		knowMore.setOnClickListener(this);
		
	}

	private void openWebsite() {
		Intent webIntent = new Intent(Intent.ACTION_VIEW);
		webIntent.setData(Uri.parse("http://www.notes.example"));
		startActivity(webIntent);
	}

	private void checkUpgrade() {
		// When offline, only a toast is shown and no upgrade request is made.
		if(!DeviceUtil.isNetworkAvailable()){
			ToastUtils.show(R.string.toast_no_network);
		}else{
			// This activity is passed as the TransferListener, so replies arrive in onResult,
			// onMessage and onRequest below.
			upgradeManager.checkUpgrade(new UpgradeCheckTask(this), this);
		}		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// The manager must exist before ManagerThread wraps it and before any click can reach
		// checkUpgrade.
		upgradeManager = new UpgradeManager();
		managerThread = new ManagerThread(upgradeManager);
		managerThread.acquireManager(this);
		// The layout must be set here, before ensureContentView looks up its views.
		showMenuWithStyle(R.layout.note_about_activity, ActionBarMode.Normal);
		getAuroraActionBar().setTitle(R.string.note_about);
		ensureContentView();
	}
	@Override
	protected void onResume() {
		super.onResume();
		StatsReporter.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatsReporter.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		managerThread.quitThread();
		upgradeManager.setCallback(null);
	}
 
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.check_update:
			checkUpgrade();
			break;
		case R.id.know_more:
			openWebsite();
			break;

		default:
			break;
		}
	}

	@Override
	public void onResult(int action, ResultListener listener,
			Command<?> command) {
		handler.sendEmptyMessage(501);
	}

	@Override
	public void onMessage(int action, String errorMsg, ResultListener listener) {
		handler.sendEmptyMessage(501);
	}

	@Override
	public void onRequest(Response<?> response) {
		// Response is posted as a Runnable, so its work runs on the thread that handler is bound
		// to rather than on the caller's thread.
		handler.post(response);
	}
}
