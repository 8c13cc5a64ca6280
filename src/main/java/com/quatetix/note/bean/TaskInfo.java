/*
 * Plain holder for a task's integer id, timestamp and name; it has no checks, and the only
 * defaults are Java's zero and null.
 */
package com.quatetix.note.bean;

public class TaskInfo {
    private int id;
    private long timestamp;
    private String name;
    
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }
    public long getTimestamp() {
        return timestamp;
    }
}
