/*
 * Holds one note's type, title, marks, create and modify times, text content and page count; the
 * setters apply no checks.
 */
package com.quatetix.note.bean;

import java.util.ArrayList;

public class NoteData {
    private int type;
    private String title;
    private ArrayList<MarkInfo> marks;
    private long createTime;
    private long modifyTime;
    private String content;
    private int pageCount;
    
    public int getType(){
        return type;
    }
    
    public void setType(int type){
        this.type=type;
    }
    
    public void setCreateTime(long time){
        this.createTime=time;
    }
    
    public void setTitle(String title){
        this.title=title;
    }
    
    /**
     * The list is kept by reference, so later changes the caller makes to it show up here.
     */
    public void setMarks(ArrayList<MarkInfo> marks){
        this.marks=marks;
    }
    
    public String getTitle(){
        return title;
    }
    
    public void setPageCount(int count){
        this.pageCount=count;
    }
    
    public void setModifyTime(long modifyTime){
        this.modifyTime=modifyTime;
    }
    
    public void setContent(String content){
        this.content=content;
    }
    
    public String getContent(){
        return content;
    }
    
    public ArrayList<MarkInfo> getMarks(){
        return marks;
    }
    
    /**
     * A null marks list is replaced by an empty one before printing, so the result is "[]" instead
     * of a NullPointerException, and after that getMarks returns that empty list.
     */
    public String marksToString(){
        if(marks==null)
            marks=new ArrayList<MarkInfo>();
        return marks.toString();
    }
    
    public long getModifyTime(){
        return modifyTime;
    }
    
    public int getPageCount(){
        return pageCount;
    }
}
