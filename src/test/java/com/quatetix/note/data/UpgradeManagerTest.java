package com.quatetix.note.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;

import com.quatetix.note.VendorServerRule;
import com.quatetix.note.data.bean.UpgradeAppInfo;
import com.quatetix.note.data.bean.UpgradeAppsObject;
import com.quatetix.note.data.listener.ResultListener;
import com.quatetix.note.data.listener.TransferListener;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manual upgrade check as the About screen runs it, against the vendor server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeManagerTest {

	@Rule
	public VendorServerRule server = new VendorServerRule();
	private Context context;

	@Before
	public void setUp() {
		Application application = RuntimeEnvironment.getApplication();
		// granted at install on a device; Robolectric grants nothing by itself
		shadowOf(application).grantPermissions(Manifest.permission.INTERNET);
		context = application;
	}

	/** Wires the manager as NoteAboutActivity does, runs one check and waits for its callback. */
	private Listener check(Response<UpgradeAppsObject> response) throws InterruptedException {
		UpgradeManager manager = new UpgradeManager();
		ManagerThread managerThread = new ManagerThread(manager);
		Listener listener = new Listener();
		// Acquire first: it starts the thread and registers the listener that receives the
		// callback.
		managerThread.acquireManager(listener);
		manager.checkUpgrade(response, context);
		// Any callback releases the latch; 30 s turns a lost callback into a failure instead of a
		// hang.
		assertTrue(listener.done.await(30, TimeUnit.SECONDS));
		// Quit after each check, so no manager thread outlives it.
		managerThread.quitThread();
		return listener;
	}

	@Test
	public void checkUpgradeListsOnlyAHigherVersionCode() throws Exception {
		// The returned code is the offered one, one above the installed version; an offset of 0
		// offers the installed code.
		int newer = server.offerThisApp(context, 1);
		Response<UpgradeAppsObject> response = new Response<UpgradeAppsObject>();
		// Success hands back the same Response object, filled in place.
		assertEquals(response, check(response).response);
		UpgradeAppInfo app = response.data.getUpgradeApps().get(0);
		assertEquals(context.getPackageName(), app.getPackageName());
		assertEquals(newer, app.getVersionCode());
		assertEquals("http://appmarket.example/files/memopad.apk", app.getDownloadURL());

		server.offerThisApp(context, 0);
		Response<UpgradeAppsObject> same = new Response<UpgradeAppsObject>();
		check(same);
		// An equal version code is not listed.
		assertTrue(same.data.getUpgradeApps().isEmpty());
	}

	@Test
	public void checkWithNoServerEndsInNetworkError() throws Exception {
		// With the server down the request fails: no response, and error code 1005.
		server.stop();
		Listener listener = check(new Response<UpgradeAppsObject>());
		assertNull(listener.response);
		assertEquals(1005, listener.code);
	}

	/** A screen opened again gets its thread started again, after the last one quit it. */
	@Test
	public void aQuitManagerThreadStartsAgainWhenAcquired() throws Exception {
		server.offerThisApp(context, 1);
		UpgradeManager manager = new UpgradeManager();
		ManagerThread managerThread = new ManagerThread(manager);
		managerThread.acquireManager(new Listener());
		// Quitting and acquiring again must restart the thread, or the check below would never
		// call back.
		managerThread.quitThread();
		Listener listener = new Listener();
		managerThread.acquireManager(listener);
		Response<UpgradeAppsObject> response = new Response<UpgradeAppsObject>();
		manager.checkUpgrade(response, context);
		assertTrue(listener.done.await(30, TimeUnit.SECONDS));
		assertEquals(response, listener.response);
		managerThread.quitThread();
	}

	private static class Listener implements TransferListener {
		final CountDownLatch done = new CountDownLatch(1);
		/**
		 * Written on the manager thread and read on the test thread.
		 */
		volatile Response<?> response;
		volatile int code;

		@Override
		public void onRequest(Response<?> resp) {
			response = resp;
			done.countDown();
		}

		@Override
		public void onResult(int apiId, ResultListener listener, Command<?> cmd) {
			// Errors arrive here or in onMessage; both record the api id as the code.
			code = apiId;
			done.countDown();
		}

		@Override
		public void onMessage(int apiId, String message, ResultListener listener) {
			code = apiId;
			done.countDown();
		}
	}
}
