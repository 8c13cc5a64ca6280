package com.quatetix.note.activity.manager;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import aurora.lib.app.AuroraActivity;
import aurora.lib.app.AuroraAlertDialogBuilder;
import aurora.lib.widget.AuroraSwitch;

import cc.skdogier.qaoisdfg.R;

import com.analytics.agent.StatsReporter;
import com.quatetix.note.db.NoteDatabase;
import com.quatetix.note.util.AppPaths;
import com.quatetix.note.util.BitmapUtil;
import com.quatetix.note.util.BooleanPrefs;
import com.quatetix.note.util.ToastUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * The settings: backup and restore of all notes, the indent toggle, the paper chooser, sharing the
 * app (menu) and the About screen. After a restore the caller gets RESULT_OK, so the list reloads.
 */
public class NoteManageActivity extends AuroraActivity implements View.OnClickListener {

	Context context;
	NoteDatabase dbAdapter;
	int selectedBackupIndex;
	/**
	 * Read in finish(): true makes the result RESULT_OK. When false, the caller gets the default
	 * RESULT_CANCELED.
	 */
	boolean restored;
	private IWXAPI wxApi;

	/**
	 * The backup is named by its date, so that names sort like dates: the newest comes first in
	 * the restore list.
	 */
	private void confirmBackup() {
		// Locale.US keeps the digits ASCII whatever the device locale, so the names still sort as
		// dates. The name changes only once a second, so two backups within the same second get
		// the same name.
		String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".bak";
		new AuroraAlertDialogBuilder(this)
				.setTitle(R.string.note_backup)
				.setMessage(getString(R.string.note_backup_confirm, fileName))
				.setPositiveButton(android.R.string.ok, new BackupConfirmListener(this, fileName))
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}

	private void chooseBackup() {
		ArrayList<String> backups = new ArrayList<String>();
		// list() gives null when the folder is missing or unreadable; that case is treated like an
		// empty folder.
		String[] files = AppPaths.backupDir.list();
		if (files != null) {
			for (String file : files) {
				if (file.endsWith(".bak")) {
					// Only the name without ".bak" is shown and handed to RestoreChoiceListener.
					backups.add(file.substring(0, file.length() - ".bak".length()));
				}
			}
		}
		if (backups.isEmpty()) {
			ToastUtils.show(R.string.note_restore_none);
			return;
		}
		String[] names = backups.toArray(new String[backups.size()]);
		Arrays.sort(names, new ReverseStringComparator(this));
		// Reset each time the list opens, to match the item preselected with index 0 below.
		// Otherwise a choice left from an earlier dialog would be used.
		selectedBackupIndex = 0;
		new AuroraAlertDialogBuilder(this)
				.setTitle(R.string.note_restore)
				.setSingleChoiceItems(names, 0, new ChoiceClickListener(this))
				.setPositiveButton(android.R.string.ok, new RestoreChoiceListener(this, names))
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}

	/** Weibo needs a sign-in and typed text, which the share screen has. */
	void shareToWeibo() {
		startActivity(new Intent(this, NoteShareActivity.class));
	}

	/**
	 * Sends the app's web page to a WeChat friend (toSession) or to Moments.
	 */
	void shareToWeixin(boolean toSession) {
		WXWebpageObject object = new WXWebpageObject();
		object.webpageUrl = "http://www.notes.example";

		WXMediaMessage message = new WXMediaMessage();
		message.mediaObject = object;
		message.title = getString(R.string.app_name);
		message.description = getString(R.string.note_share_app_text);
		message.thumbData = BitmapUtil.compressToPngBytes(BitmapFactory
				.decodeResource(getResources(), R.drawable.ic_launcher), true);

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The time in milliseconds makes the transaction string differ from one request to the
		// next.
		req.transaction = "webpage" + System.currentTimeMillis();
		req.message = message;
		req.scene = toSession ? SendMessageToWX.Req.WXSceneSession
				: SendMessageToWX.Req.WXSceneTimeline;
		wxApi.sendReq(req);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		dbAdapter = new NoteDatabase(this);
		// Opened for the whole life of the screen and closed in onDestroy.
		dbAdapter.open();
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		setMenuCallback(new ShareMenuListener(this));
		showMenu(R.layout.note_manage_activity);
		showNormalMenu(R.menu.note_share_menu);
		getAuroraActionBar().setTitle(R.string.menu_settings);

		AuroraSwitch indentSwitch = (AuroraSwitch) findViewById(R.id.indent_switch);
		indentSwitch.setChecked(BooleanPrefs.isIndentEnabled());
		indentSwitch.setOnCheckedChangeListener(new ToggleCheckListener(this));
		findViewById(R.id.manage_backup).setOnClickListener(this);
		findViewById(R.id.manage_restore).setOnClickListener(this);
		findViewById(R.id.manage_paper).setOnClickListener(this);
		findViewById(R.id.manage_share).setOnClickListener(this);
		findViewById(R.id.manage_about).setOnClickListener(this);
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
		dbAdapter.close();
	}

	@Override
	public void finish() {
		// Set just before super.finish(), so the result is in place when the screen closes.
		if (restored) {
			setResult(RESULT_OK);
		}
		super.finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.manage_backup:
			confirmBackup();
			break;
		case R.id.manage_restore:
			chooseBackup();
			break;
		case R.id.manage_paper:
			startActivity(new Intent(this, NotePaperChangeActivity.class));
			break;
		case R.id.manage_share:
			showPopupMenu();
			break;
		case R.id.manage_about:
			startActivity(new Intent(this, NoteAboutActivity.class));
			break;
		default:
			break;
		}
	}
}
