package com.quatetix.note.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import aurora.lib.app.AuroraAlertDialog;

import cc.skdogier.qaoisdfg.R;

import com.quatetix.note.VendorServerRule;
import com.quatetix.note.activity.manager.NoteAboutActivity;
import com.quatetix.note.model.DownloadData;
import com.quatetix.note.service.AppDownloadService;
import com.quatetix.note.service.AppInstallService;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The download and install of a new version from the About screen's prompt, against the vendor server's stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DownloadDispatcherTest {

	@Rule
	public VendorServerRule server = new VendorServerRule();
	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	private static <T> T waitFor(Callable<T> check) throws Exception {
		for (int i = 0; i < 200; i++) {
			T result = check.call();
			if (result != null) {
				return result;
			}
			Thread.sleep(50);
		}
		return null;
	}

	@Test
	public void okOnTheUpgradePromptDownloadsTheApkAndStartsTheInstaller() throws Exception {
		byte[] apk = new byte[300000];
		new Random(7).nextBytes(apk);
		int newer = server.offerThisApp(app, 1, "2.0", apk);

		NoteAboutActivity about = Robolectric.buildActivity(NoteAboutActivity.class).setup().get();
		about.findViewById(R.id.check_update).performClick();
		AuroraAlertDialog prompt = waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idle();
			return (AuroraAlertDialog) ShadowDialog.getLatestDialog();
		});
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		Intent download = shadowOf(app).getNextStartedService();
		assertEquals(AppDownloadService.class.getName(), download.getComponent().getClassName());
		Robolectric.buildService(AppDownloadService.class, download).create().startCommand(0, 1);
		Intent install = waitFor(() -> shadowOf(app).getNextStartedService());
		assertNotNull("the finished download goes to the installer", install);
		Robolectric.buildService(AppInstallService.class, install).create().startCommand(0, 1);
		Intent installer = waitFor(() -> shadowOf(app).getNextStartedActivity());

		assertEquals("application/vnd.android.package-archive", installer.getType());
		File file = new File(installer.getData().getPath());
		assertEquals(new File(UpdatePaths.getUpdateDir(app)), file.getParentFile());
		assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
		assertEquals(DownloadTask.STATUS_DOWNLOADED, AppDownloadService.getDownloadDb().getDownload(1).getStatus());
	}

	/** The version that counts is the one installed of the app to download, not this app's. */
	@Test
	public void anAppNotInstalledIsDownloaded() {
		DownloadData data = new DownloadData();
		data.setApkId(2);
		data.setPackageName("com.example.weather");
		data.setVersionCode(1);
		data.setApkDownloadPath("http://appmarket.example/files/weather.apk");
		new DownloadDispatcher().dispatch(app, data);
		Intent download = shadowOf(app).getNextStartedService();
		assertNotNull(download);
		assertEquals(AppDownloadService.class.getName(), download.getComponent().getClassName());
	}
}
