/*
 * Carries one app download's record (id, name, download path, version name and code, package name,
 * logo path, status, target directory, file name and finish time) so Android can pass it between
 * components as a Parcel. writeToParcel writes the fields in a fixed sequence, and the Parcel
 * constructor, reached through DownloadDataCreator, reads them back in that same sequence.
 */
package com.quatetix.note.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DownloadData implements Parcelable {

	private int apkId;

	private String apkName;

	private String apkDownloadPath;

	private String versionName;

	private int versionCode;

	private String packageName;

	private String apkLogoPath;

	private int status;

	private String fileDir;

	private String fileName;

	private long finishTime;

	/**
	 * The Parcelable contract needs a public static field with exactly this name; it delegates to
	 * DownloadDataCreator, which calls the Parcel constructor below.
	 */
	public static final Parcelable.Creator<DownloadData> CREATOR = new DownloadDataCreator();

	/**
	 * Leaves every field at its Java default (0 for the numbers, null for the strings) until the
	 * setters fill it in.
	 */
	public DownloadData() {
		super();
	}

	/**
	 * Each read must line up with the write at the same position in writeToParcel. A field added
	 * to one method but not the other shifts every later read onto the wrong value.
	 */
	public DownloadData(Parcel source) {
		this.apkId = source.readInt();
		this.apkName = source.readString();
		this.apkDownloadPath = source.readString();
		this.versionName = source.readString();
		this.versionCode = source.readInt();
		this.packageName = source.readString();
		this.apkLogoPath = source.readString();
		this.status = source.readInt();
		this.fileDir = source.readString();
		this.fileName = source.readString();
		this.finishTime = source.readLong();
	}

	public int getApkId() {
		return apkId;
	}

	public void setApkId(int apkId) {
		this.apkId = apkId;
	}

	public void setFinishTime(long finishTime) {
		this.finishTime = finishTime;
	}

	public void setApkName(String apkName) {
		this.apkName = apkName;
	}

	public String getApkName() {
		return apkName;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public void setApkDownloadPath(String apkDownloadPath) {
		this.apkDownloadPath = apkDownloadPath;
	}

	public String getApkDownloadPath() {
		return apkDownloadPath;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	/**
	 * Returns 0 because no field holds a file descriptor, the only special content this value
	 * reports.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public void setApkLogoPath(String apkLogoPath) {
		this.apkLogoPath = apkLogoPath;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setFileDir(String fileDir) {
		this.fileDir = fileDir;
	}

	public String getApkLogoPath() {
		return apkLogoPath;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public int getStatus() {
		return status;
	}

	public String getFileDir() {
		return fileDir;
	}

	public String getFileName() {
		return fileName;
	}

	/**
	 * Lists every field, including finishTime, which has a setter but no getter.
	 */
	@Override
	public String toString() {
		return "DownloadData [apkId=" + apkId + ", apkName=" + apkName
				+ ", apkDownloadPath=" + apkDownloadPath + ", versionName="
				+ versionName + ", versionCode=" + versionCode
				+ ", packageName=" + packageName + ", apkLogoPath="
				+ apkLogoPath + ", status=" + status + ", fileDir=" + fileDir
				+ ", fileName=" + fileName + ", finishTime=" + finishTime + "]";
	}

	/**
	 * flags is not used. Null strings pass through, since writeString and readString carry null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.apkId);
		dest.writeString(this.apkName);
		dest.writeString(this.apkDownloadPath);
		dest.writeString(this.versionName);
		dest.writeInt(this.versionCode);
		dest.writeString(this.packageName);
		dest.writeString(this.apkLogoPath);
		dest.writeInt(this.status);
		dest.writeString(this.fileDir);
		dest.writeString(this.fileName);
		// Written with writeLong, so the full 64-bit time survives, matching readLong in the
		// constructor.
		dest.writeLong(this.finishTime);
	}
}
