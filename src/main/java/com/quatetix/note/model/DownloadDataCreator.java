/*
 * Builds DownloadData objects for the Parcel framework: each interface method forwards to a public
 * helper, which either calls the Parcel constructor or allocates an array whose slots start null.
 */
package com.quatetix.note.model;

import android.os.Parcel;
import android.os.Parcelable;

class DownloadDataCreator implements Parcelable.Creator<DownloadData> {
	@Override
	public DownloadData createFromParcel(Parcel source) {
		return createDownloadData(source);
	}

	@Override
	public DownloadData[] newArray(int size) {
		return newDownloadDataArray(size);
	}

	public DownloadData createDownloadData(Parcel source) {
		return new DownloadData(source);
	}

	public DownloadData[] newDownloadDataArray(int size) {
		return new DownloadData[size];
	}
}
