package com.quatetix.note.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable factory for MarkInfo, rebuilding it through its Parcel constructor.
 */
class MarkInfoCreator implements Parcelable.Creator<MarkInfo>{
    @Override
    public MarkInfo createFromParcel(Parcel in) {
        return new MarkInfo(in);
    }

    @Override
    public MarkInfo[] newArray(int size) {
        // Slots start as null and the framework fills them.
        return new MarkInfo[size];
    }
}
