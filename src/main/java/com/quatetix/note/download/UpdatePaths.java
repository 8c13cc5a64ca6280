/*
 * Picks the directory for update files: a fixed folder on external storage when DownloadUtils
 * reports external storage available, otherwise an update folder under the app's data cache path.
 * The directory is created first if it is missing.
 */
package com.quatetix.note.download;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class UpdatePaths {
	
	private static String getExternalUpdateDir() {
		return Environment.getExternalStorageDirectory() + "/SampleNote/update";
	}
	
	public static String getUpdateDir(Context context) {
		String path = null;
		if (DownloadUtils.hasExternalStorage()) {
			path = getExternalUpdateDir();
		} else {
			path = getCacheUpdateDir(context);
		}
		File file = new File(path);
		if (!file.exists()) {
			file.mkdirs();
		}
		return path;
	}

	private static String getCacheUpdateDir(Context context) {
		StringBuilder sb = new StringBuilder();
		// This path ends with a slash, while the external path does not.
		sb.append("/data/data/").append(context.getPackageName()).append("/cache/update/");
		return sb.toString();
	}
}
