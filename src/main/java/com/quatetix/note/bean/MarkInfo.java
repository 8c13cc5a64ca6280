/*
 * Stores one mark on a page: its page index, an x/y offset and a timestamp, and sends them through
 * an Android Parcel. writeToParcel and readFromParcel must keep the same field order (int, long,
 * float, float), because a Parcel is read back by position, so changing the order in one breaks
 * the other.
 */
package com.quatetix.note.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MarkInfo implements Parcelable{
    private int pageIndex;
    private float offsetX;
    private float offsetY;
    private long timestamp;
    
    public MarkInfo(int pageIndex, long timestamp) {
        this.pageIndex = pageIndex;
        this.timestamp = timestamp;
    }
    
    /**
     * pageIndex and both offsets keep their default of 0 here.
     */
    public MarkInfo(long timestamp) {
        this.timestamp = timestamp;
    }
    
    MarkInfo(Parcel in) {
        readFromParcel(in);
    }
    
    public float getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }
    
    public long getTimestamp(){
        return timestamp;
    }
    
    
    public static final Parcelable.Creator<MarkInfo> CREATOR = new MarkInfoCreator();
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flag) {
        out.writeInt(pageIndex);
        out.writeLong(timestamp);
        out.writeFloat(offsetX);
        out.writeFloat(offsetY);
    }
    
    private void readFromParcel(Parcel in) {
        pageIndex = in.readInt();
        timestamp = in.readLong();
        offsetX = in.readFloat();
        offsetY = in.readFloat();
    }
    
    /**
     * Only the timestamp is printed, so NoteData.marksToString gives a list of timestamps such as
     * [12, 34].
     */
    public String toString(){
        return timestamp+"";
    }

}
