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

import com.quatetix.note.activity.manager.NoteAboutActivity;
import com.quatetix.note.service.AppDownloadService;
import com.quatetix.note.service.AppInstallService;
import com.quatetix.vendor.VendorServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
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
	public TemporaryFolder catalog = new TemporaryFolder();
	private VendorServer server;
	private Application app;

	@Before
	public void startServer() throws Exception {
		app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		server = new VendorServer(0, catalog.getRoot());
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
	}

	@After
	public void stopServer() {
		server.stop();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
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
		int newer = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode + 1;
		String entry = "packageName=" + app.getPackageName() + "\nversionCode=" + newer
				+ "\nversionName=2.0\ntitle=MemoPad\ndescription=Checklists\n";
		Files.write(new File(catalog.getRoot(), "memopad.properties").toPath(), entry.getBytes(StandardCharsets.UTF_8));
		byte[] apk = new byte[300000];
		new Random(7).nextBytes(apk);
		Files.write(new File(catalog.getRoot(), "memopad.apk").toPath(), apk);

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
}
