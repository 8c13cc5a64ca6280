package com.quatetix.note.bean;

/**
 * Plain holder; fields start at 0, 0 and null until set.
 */
public class TaskInfo {
    private int index;
    private long timestamp;
    private String path;
    
    public int getIndex() {
        return index;
    }
    public void setIndex(int index) {
        this.index = index;
    }
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
    public void setPath(String path) {
        this.path = path;
    }
    public String getPath() {
        return path;
    }
    public long getTimestamp() {
        return timestamp;
    }
}
