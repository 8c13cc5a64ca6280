package com.quatetix.note;

import android.content.Context;

import com.quatetix.vendor.VendorServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

/**
 * The vendor server's stand-in for a test: started on a free port over a catalog of its own, with
 * the JVM's HTTP and HTTPS proxies pointed at it and its key trusted, and stopped again after the test.
 */
public class VendorServerRule extends ExternalResource {

	private final TemporaryFolder catalog = new TemporaryFolder();
	private VendorServer server;
	private SSLSocketFactory defaultSocketFactory;

	@Override
	protected void before() throws Throwable {
		catalog.create();
		// Port 0 lets the server take a free port, so the ports are read only after start().
		server = new VendorServer(0, catalog.getRoot());
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
		System.setProperty("https.proxyHost", "127.0.0.1");
		// HTTPS goes to the tunnel port, not the plain HTTP proxy port.
		System.setProperty("https.proxyPort", String.valueOf(server.getTunnelPort()));
		KeyStore keys = KeyStore.getInstance("PKCS12");
		// The key store file is read from the catalog, where it has to exist once the server has
		// started.
		try (InputStream in = new FileInputStream(new File(getCatalog(), VendorServer.KEY_STORE))) {
			keys.load(in, VendorServer.KEY_STORE_PASSWORD.toCharArray());
		}
		// Both factories are asked of SunJSSE by name. getInstance throws NoSuchProviderException
		// where that provider is absent.
		TrustManagerFactory trust = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
		trust.init(keys);
		SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
		// Only trust is set: no key managers of our own, and the default random source.
		context.init(null, trust.getTrustManagers(), null);
		// The old factory is kept so after() can restore it. Otherwise later tests in this JVM
		// would trust only this key.
		defaultSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
		HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
	}

	@Override
	protected void after() {
		// This undoes before(): the proxies are cleared and the old socket factory is put back, so
		// later tests connect directly.
		server.stop();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		System.clearProperty("https.proxyHost");
		System.clearProperty("https.proxyPort");
		HttpsURLConnection.setDefaultSSLSocketFactory(defaultSocketFactory);
		catalog.delete();
	}

	public File getCatalog() {
		return catalog.getRoot();
	}

	/**
	 * This stops the server while the test is still running. after() still calls server.stop()
	 * again.
	 */
	public void stop() {
		server.stop();
	}

	/** Puts this app into the catalog at its installed version code plus the offset; returns that version code. */
	public int offerThisApp(Context context, int versionOffset) throws Exception {
		return offerThisApp(context, versionOffset, "2.0", new byte[] {'P', 'K'});
	}

	public int offerThisApp(Context context, int versionOffset, String versionName, byte[] apk) throws Exception {
		// The version is the installed one plus the offset. For example, installed 5 with offset 1
		// offers 6, and offset 0 offers the same version.
		int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode + versionOffset;
		String entry = "packageName=" + context.getPackageName() + "\nversionCode=" + versionCode
				+ "\nversionName=" + versionName + "\ntitle=MemoPad\ndescription=Checklists\n";
		// Each call overwrites both files, so the catalog holds only one offer at a time.
		Files.write(new File(getCatalog(), "memopad.properties").toPath(), entry.getBytes(StandardCharsets.UTF_8));
		Files.write(new File(getCatalog(), "memopad.apk").toPath(), apk);
		return versionCode;
	}
}
