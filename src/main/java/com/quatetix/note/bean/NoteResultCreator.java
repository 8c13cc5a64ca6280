/*
 * Rebuilds NoteResult objects from a Parcel through its Parcel constructor, and allocates typed
 * arrays when a Parcel reads arrays.
 */
package com.quatetix.note.bean;

import android.os.Parcel;
import android.os.Parcelable;

class NoteResultCreator implements Parcelable.Creator<NoteResult>{
    @Override
    public NoteResult createFromParcel(Parcel in) {
        return new NoteResult(in);
    }

    @Override
    public NoteResult[] newArray(int size) {
        return new NoteResult[size];
    }
}
