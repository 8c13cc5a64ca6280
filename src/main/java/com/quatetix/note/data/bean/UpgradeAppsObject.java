package com.quatetix.note.data.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Response wrapper with a list of upgrade apps, a code and a description.
 */
public class UpgradeAppsObject {
    
    /**
     * Starts empty so callers can iterate without a null check, unless null is set.
     */
    private List<UpgradeAppInfo> upgradeApps = new ArrayList<UpgradeAppInfo>();
    private int code;
    private String desc;
    
    public int getCode() {
        return this.code;
    }
    
    public String getDesc() {
        return this.desc;
    }
    
    /**
     * Returns the live list, so changes by the caller show up here.
     */
    public List<UpgradeAppInfo> getUpgradeApps() {
        return this.upgradeApps;
    }
    
    public void setCode(int code) {
        this.code = code;
    }
    
    public void setDesc(String desc) {
        this.desc = desc;
    }
    
    public void setUpgradeApps(List<UpgradeAppInfo> upgradeApps) {
        this.upgradeApps = upgradeApps;
    }
}
