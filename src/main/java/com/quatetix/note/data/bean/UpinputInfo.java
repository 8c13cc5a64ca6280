package com.quatetix.note.data.bean;

/**
 * One installed app as posted to the upgrade service; the getters let Jackson write it.
 */
public class UpinputInfo {

    private String packageName;
    /**
     * An int versionCode orders releases; versionName is free text and not for comparing.
     */
    private int versionCode;
    private String versionName;

    public String getPackageName() {
        return packageName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
