/*
 * Holds shared constants: the lengths of the opening and closing markers of an inline image tag,
 * and the directories under the external storage root where photos, videos, pictures, sounds,
 * backups and crops are kept.
 */
package com.quatetix.note.util;

import android.os.Environment;

import java.io.File;

public class AppPaths {

	/**
	 * Callers can skip the fixed marker text when slicing out a tag's inner content: 10 characters
	 * for the opening marker and 5 for the closing one.
	 */
	public static final int imageTagStartLength = "[image::::".length();
	public static final int imageTagEndLength = "::::]".length();
	/**
	 * Each directory is resolved once, at class load, from the external storage root. These File
	 * objects are only paths, and nothing here creates the directories.
	 */
	public static final File photoDir = new File(
			Environment.getExternalStorageDirectory() + "/MemoPad/photo");
	public static final File videoDir = new File(
			Environment.getExternalStorageDirectory() + "/MemoPad/video");
	public static final File pictureDir = new File(
			Environment.getExternalStorageDirectory() + "/MemoPad/picture");
	public static final File soundDir = new File(
			Environment.getExternalStorageDirectory() + "/MemoPad/sound");
	public static final File backupDir = new File(
			Environment.getExternalStorageDirectory() + "/MemoPad/backup");
	public static final File cropDir = new File(
			Environment.getExternalStorageDirectory() + "/MemoPad/crop");

	public static String systemUpgradeUrl =
			"http://appmarket.example/systemappupgradeservice";

}
