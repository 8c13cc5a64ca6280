/*
 * Holds one note result: a code, a total, descriptive text, page count, level, score, two URL
 * strings, a status and three long times. It can be sent through a Parcel or through Java
 * serialization. The Parcel constructor and writeToParcel must read and write the fourteen fields
 * in the same order, so any new field has to go in at the same position in both.
 */
package com.quatetix.note.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The class implements both Parcelable and Serializable. Default Java serialization covers all
 * fourteen instance fields because none is transient, while the static CREATOR is not serialized.
 */
public class NoteResult implements Parcelable, Serializable{

    private int code;
    private int total;
    private String title;
    private String author;

    private String summary;
    private int pageCount;
    private int level;
    private int score;
    private String coverUrl;

    private String downloadUrl;
    private int status;
    private long startTime;
    private long endTime;
    private long updateTime;
    
    /**
     * Needed so an instance can be filled field by field through the setters.
     */
    public NoteResult(){}
    
    /**
     * Reads values in the order writeToParcel writes them: two ints, three strings, three ints,
     * two strings, one int, then three longs. A single mismatch shifts every value read after it.
     */
    public NoteResult(Parcel parcel){
        this.code = parcel.readInt();
        this.total = parcel.readInt();
        this.title=parcel.readString();
        this.author=parcel.readString();
        this.summary=parcel.readString();
        this.pageCount=parcel.readInt();
        this.level=parcel.readInt();
        this.score=parcel.readInt();
        this.coverUrl=parcel.readString();
        this.downloadUrl=parcel.readString();
        this.status=parcel.readInt();
        this.startTime=parcel.readLong();
        this.endTime=parcel.readLong();
        this.updateTime=parcel.readLong();
    }
    
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getTitle() {
        return title;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getAuthor() {
        return author;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * 0 means no file descriptors are among the written values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getSummary() {
        return summary;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLevel() {
        return level;
    }

    public int getScore() {
        return score;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getStatus() {
        return status;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * The order must match the Parcel constructor. Null strings are allowed, because writeString
     * accepts null and readString returns it.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(code);
        parcel.writeInt(total);
        parcel.writeString(title);
        parcel.writeString(author);
        parcel.writeString(summary);
        parcel.writeInt(pageCount);
        parcel.writeInt(level);
        parcel.writeInt(score);
        parcel.writeString(coverUrl);
        parcel.writeString(downloadUrl);
        parcel.writeInt(status);
        parcel.writeLong(startTime);
        parcel.writeLong(endTime);
        parcel.writeLong(updateTime);
    }
    
    /**
     * Required by Parcelable.
     */
    public static final Parcelable.Creator<NoteResult> CREATOR = new NoteResultCreator();
}
