package com.quatetix.note.data.upgrade;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP and HTTPS for the upgrade and report calls, over HttpURLConnection (so the JVM's
 * http.proxyHost/http.proxyPort and https.proxyHost/https.proxyPort settings apply).
 */
public class HttpHelper {

	/**
	 * 15 s for the connect and again for each read, so a stalled reply fails 15 s after its last
	 * byte.
	 */
	private static final int TIMEOUT = 15000;

	/**
	 * Plain concatenation: no slashes or escaping are added, so each part brings its own.
	 */
	public static String buildUrl(String base, String... parts) {
		StringBuilder url = new StringBuilder(base);
		for (String part : parts) {
			url.append(part);
		}
		return url.toString();
	}

	/**
	 * Posts the body as UTF-8 JSON and returns the reply text; a status other than 200 throws.
	 */
	public static String post(String url, String body) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			OutputStream out = connection.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
			// The body is fully sent first; this call then waits for the reply and throws on a
			// timeout.
			int status = connection.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + status + " from " + url);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				reply.write(buffer, 0, n);
			}
			in.close();
			// Decoded only after every byte is in, so a multi-byte character split across two
			// reads stays whole.
			return reply.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
