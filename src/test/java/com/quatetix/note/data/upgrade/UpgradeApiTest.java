package com.quatetix.note.data.upgrade;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.quatetix.note.VendorServerRule;
import com.quatetix.note.data.bean.UploadInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The background upgrade check and the usage report (over HTTPS), against the vendor server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeApiTest {

	@Rule
	public VendorServerRule server = new VendorServerRule();
	private Context context;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
	}

	@Test
	public void hasUpgradeOnlyWhenTheServerHasAHigherVersionCode() throws Exception {
		// Offset 0 offers the installed version code, which is no upgrade; 1 offers one higher.
		server.offerThisApp(context, 0);
		assertFalse(UpgradeApi.hasUpgrade(context));
		server.offerThisApp(context, 1);
		assertTrue(UpgradeApi.hasUpgrade(context));
	}

	@Test
	public void uploadReportIsStoredByTheServer() throws Exception {
		UploadInfo report = new UploadInfo();
		report.setImei("352099001761481");
		report.setBackup(2);
		assertTrue(UpgradeApi.uploadReport(report));
		// The server writes each received report to reports.txt in its catalog.
		String stored = new String(Files.readAllBytes(new File(server.getCatalog(), "reports.txt").toPath()), StandardCharsets.UTF_8);
		// The stored text is the failure message; backup must be a JSON number, not a string.
		assertTrue(stored, stored.contains("\"imei\":\"352099001761481\"") && stored.contains("\"backup\":2"));
	}
}
