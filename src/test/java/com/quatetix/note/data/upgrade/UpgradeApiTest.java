package com.quatetix.note.data.upgrade;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.quatetix.note.data.bean.UploadInfo;
import com.quatetix.vendor.VendorServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The background upgrade check and the usage report, against the vendor server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeApiTest {

	@Rule
	public TemporaryFolder catalog = new TemporaryFolder();
	private VendorServer server;
	private Context context;

	@Before
	public void startServer() throws IOException {
		context = RuntimeEnvironment.getApplication();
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

	private int offerThisApp(int versionOffset) throws Exception {
		int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		String app = "packageName=" + context.getPackageName() + "\nversionCode=" + (installed + versionOffset)
				+ "\nversionName=2.0\ntitle=MemoPad\ndescription=Checklists\n";
		Files.write(new File(catalog.getRoot(), "memopad.properties").toPath(), app.getBytes(StandardCharsets.UTF_8));
		Files.write(new File(catalog.getRoot(), "memopad.apk").toPath(), new byte[] {'P', 'K'});
		return installed + versionOffset;
	}

	@Test
	public void hasUpgradeOnlyWhenTheServerHasAHigherVersionCode() throws Exception {
		offerThisApp(0);
		assertFalse(UpgradeApi.hasUpgrade(context));
		offerThisApp(1);
		assertTrue(UpgradeApi.hasUpgrade(context));
	}

	@Test
	public void uploadReportIsStoredByTheServer() throws Exception {
		UploadInfo report = new UploadInfo();
		report.setImei("352099001761481");
		report.setBackup(2);
		assertTrue(UpgradeApi.uploadReport(report));
		String stored = new String(Files.readAllBytes(new File(catalog.getRoot(), "reports.txt").toPath()), StandardCharsets.UTF_8);
		assertTrue(stored, stored.contains("\"imei\":\"352099001761481\"") && stored.contains("\"backup\":2"));
	}
}
