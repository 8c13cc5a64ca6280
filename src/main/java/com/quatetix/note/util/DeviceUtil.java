package com.quatetix.note.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.quatetix.note.NoteApp;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text helpers for note content, and what the device tells of its network, phone and packages.
 */
public final class DeviceUtil {

	private DeviceUtil() {
	}

	/**
	 * Applies each {regex, replacement} pair in turn.
	 */
	public static String replaceAll(String text, String[][] patterns) {
		for (String[] pattern : patterns) {
			// Each pair works on the result of the previous one, so the order matters. In a
			// replacement, "$" and "\" are special.
			text = text.replaceAll(pattern[0], pattern[1]);
		}
		return text;
	}

	/**
	 * The first group of every match of the regex, in order.
	 */
	public static ArrayList<String> findMatches(String content, String regex) {
		ArrayList<String> matches = new ArrayList<String>();
		Matcher matcher = Pattern.compile(regex).matcher(content);
		while (matcher.find()) {
			// The regex needs at least one group, or group(1) throws IndexOutOfBoundsException. A
			// group that took no part in the match adds null.
			matches.add(matcher.group(1));
		}
		return matches;
	}

	/**
	 * The URIs of the pictures (tag type 1) and preset pictures (type 6) in the content.
	 */
	public static ArrayList<String> getImagePaths(String content) {
		// The lazy ".*?" stops at the first "::::]", so two tags on one line give two paths.
		return findMatches(content, "\\[image::::[16](.*?)::::\\]");
	}

	private static NetworkInfo getActiveNetwork() {
		ConnectivityManager cm = (ConnectivityManager) NoteApp.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no active network, and each caller
		// checks for that.
		return cm.getActiveNetworkInfo();
	}

	public static boolean isNetworkAvailable() {
		NetworkInfo info = getActiveNetwork();
		return info != null && info.isAvailable();
	}

	public static boolean isNetworkConnected() {
		NetworkInfo info = getActiveNetwork();
		return info != null && info.isConnected();
	}

	/**
	 * @return 0 with no connection, 1 on a mobile network, 2 on Wi-Fi
	 */
	public static int getNetworkType() {
		NetworkInfo info = getActiveNetwork();
		if (info == null || !info.isConnected()) {
			return 0;
		}
		// Any connected type other than Wi-Fi counts as 1, not only mobile networks.
		return info.getType() == ConnectivityManager.TYPE_WIFI ? 2 : 1;
	}

	public static String getImei(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// This needs READ_PHONE_STATE, and the result can be null on a device with no phone.
		return tm.getDeviceId();
	}

	/**
	 * @return the installed version's name, or "" when the package is not installed
	 */
	public static String getVersionName(Context context, String packageName) {
		try {
			return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/**
	 * @return the installed version's code, or 0 when the package is not installed
	 */
	public static int getVersionCode(Context context, String packageName) {
		try {
			return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	public static String getPhoneModel() {
		return Build.MODEL;
	}
}
