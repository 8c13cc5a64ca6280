/*
 * Static helpers for the upgrade and report endpoints. buildInstalledAppsJson describes this app's
 * own package and version as JSON. hasUpgrade and fetchUpgradeJson both post that JSON to the
 * system upgrade URL; hasUpgrade parses the reply into a yes or no answer, while fetchUpgradeJson
 * returns the raw text for UpgradeTask. uploadReport serializes an UploadInfo, posts it, and
 * checks the state field of the reply. Failures are printed and become null, empty text or false
 * rather than thrown exceptions.
 */
package com.quatetix.note.data.upgrade;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.quatetix.note.data.bean.UpgradeAppInfo;
import com.quatetix.note.data.bean.UpgradeAppsObject;
import com.quatetix.note.data.bean.UpinputInfo;
import com.quatetix.note.data.bean.UpinputInfoObject;
import com.quatetix.note.data.bean.UploadInfo;
import com.quatetix.note.data.bean.UploadResult;
import com.quatetix.note.util.AppPaths;

import java.io.IOException;
import java.io.StringWriter;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

public class UpgradeApi {

	public static String buildInstalledAppsJson(Context context) {
		// This stays null and is returned as null on each failure path below.
		String installedApps = null;
		PackageManager pm = context.getPackageManager();
		String myPackageName = context.getPackageName();
		int versionCode = 0;
		String versionName = null;
		try {
			// Flag 0 asks only for basic package info, which is enough to read the version code
			// and name.
			PackageInfo pi = pm.getPackageInfo(myPackageName, 0);
			versionCode = pi.versionCode;
			versionName = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return installedApps;
		}
		// The request lists exactly one installed app, this package, in a single-element list.
		UpinputInfoObject installedAppsObj = new UpinputInfoObject();
		List<UpinputInfo> installedAppList=new ArrayList<UpinputInfo>();
		UpinputInfo installedApp = new UpinputInfo();
		installedApp.setPackageName(myPackageName);
		installedApp.setVersionCode(versionCode);
		installedApp.setVersionName(versionName);
		installedAppList.add(installedApp);
		installedAppsObj.setInstApps(installedAppList);
		StringWriter stringWriter = new StringWriter();
		ObjectMapper mapper = new ObjectMapper();
		try {
			// The Jackson parse and mapping exceptions are IOException subclasses, so their
			// clauses must precede the IOException clause; all three return null.
			mapper.writeValue(stringWriter, installedAppsObj);
		} catch (JsonParseException e) {
			e.printStackTrace();
			return installedApps;
		} catch (JsonMappingException e) {
			e.printStackTrace();
			return installedApps;
		} catch (IOException e) {
			e.printStackTrace();
			return installedApps;
		}
		installedApps = stringWriter.toString();
		return installedApps;
	}

	public static boolean hasUpgrade(Context context) {
		boolean hasUpgrade = false;
		String strRequestUrl = HttpHelper.buildUrl(
				AppPaths.systemUpgradeUrl,
				"?module=systemapp", "&action=update");
		// If the post throws, the string stays empty and the isEmpty check below leads to false.
		String jsonString = new String();
		try {
			jsonString = HttpHelper.post(strRequestUrl, buildInstalledAppsJson(context));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (!TextUtils.isEmpty(jsonString)) {
			ObjectMapper mapper = new ObjectMapper();
			// Tabs are stripped everywhere before parsing, even inside string values.
			jsonString = jsonString.replaceAll("\t", "");
			UpgradeAppsObject upgradeAppsObject = new UpgradeAppsObject();
			try {
				// These are the same lenient settings as in BaseManager.parseJson: single values
				// are accepted as one-element lists, raw control characters are allowed, and
				// unknown fields are ignored.
				mapper.configure(
						DeserializationConfig.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY,
						true);
				mapper.configure(
						JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true);
				mapper.getDeserializationConfig()
						.set(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES,
								false);
				upgradeAppsObject = mapper.readValue(jsonString,
						UpgradeAppsObject.class);
			} catch (JsonParseException e) {
				e.printStackTrace();
				return false;
			} catch (JsonMappingException e) {
				e.printStackTrace();
				return false;
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
			if (upgradeAppsObject != null) {
				UpgradeAppInfo upgradeAppInfo = null;
				List<UpgradeAppInfo> upgradeApps = upgradeAppsObject
						.getUpgradeApps();
				// An upgrade is reported only when the reply's list has a non-null first entry.
				// Example: a one-entry list returns true, while an empty or missing list returns
				// false.
				if (upgradeApps != null && upgradeApps.size() > 0) {
					upgradeAppInfo = upgradeApps.get(0);
				}
				if (upgradeAppInfo != null) {
					hasUpgrade = true;
				}
			}
		}
		return hasUpgrade;
	}

	public static String fetchUpgradeJson(Context context){
		String strRequestUrl = HttpHelper.buildUrl(
				AppPaths.systemUpgradeUrl,
				"?module=systemapp", "&action=update");
		// If the post throws, this empty string is returned, so a failed request yields empty text
		// rather than an exception.
		String jsonString = new String();
		try {
			jsonString = HttpHelper.post(strRequestUrl, buildInstalledAppsJson(context));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return jsonString;
	}

	public static boolean uploadReport(UploadInfo uploadInfo) {
		boolean success = false;
		StringWriter stringWriter = new StringWriter();
		ObjectMapper mapper = new ObjectMapper();
		// The same mapper first serializes the report and is later configured for reading the
		// reply.
		try {
			mapper.writeValue(stringWriter, uploadInfo);
		} catch (JsonParseException e) {
			e.printStackTrace();
			return false;
		} catch (JsonMappingException e) {
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		String strRequestUrl = "https://data.samplenote.example/memo/report/memoData";
		String returnData = null;
		try {
			// A failed post leaves returnData null, and TextUtils.isEmpty treats null as empty, so
			// the method returns false.
			returnData = HttpHelper.post(strRequestUrl, stringWriter.toString());
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Log.i("jdoe", "returnData = " + returnData);
		if(!TextUtils.isEmpty(returnData)) {
			returnData = returnData.replaceAll("\t", "");
			UploadResult result = new UploadResult();
			try {
				mapper.configure(
						DeserializationConfig.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY,
						true);
				mapper.configure(
						JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true);
				mapper.getDeserializationConfig()
						.set(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES,
								false);
				result = mapper.readValue(returnData,
						UploadResult.class);
			} catch (JsonParseException e) {
				e.printStackTrace();
				return false;
			} catch (JsonMappingException e) {
				e.printStackTrace();
				return false;
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
			Log.i("jdoe", "result.getState() = " + result.getState());
			// Success requires the state text to equal 1 exactly; calling equals on the literal
			// also handles a null state.
			if ("1".equals(result.getState())) {
				success = true;
			}
		}
		return success;
	}

}
