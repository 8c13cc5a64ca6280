package com.quatetix.note.data.bean;

/**
 * Response wrapper around one AppInfo plus a code and description.
 */
public class AppInfoObject {

    /**
     * Starts as an empty AppInfo, so getAppInfo is non-null unless null is set.
     */
    private AppInfo appInfo = new AppInfo();
    private int code;
    private String desc;
    
    public AppInfo getAppInfo() {
        return appInfo;
    }
    
    public int getCode() {
        return code;
    }
    
    public String getDesc() {
        return desc;
    }
    
    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }
    
    public void setCode(int code) {
        this.code = code;
    }
    
    public void setDesc(String desc) {
        this.desc = desc;
    }
}
