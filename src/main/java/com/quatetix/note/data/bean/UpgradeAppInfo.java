package com.quatetix.note.data.bean;

/**
 * One app of the upgrade reply: where to download it, its icons and its version.
 */
public class UpgradeAppInfo {

    /**
     * Plain fields with getters and setters, one per field of an app in the upgrade reply.
     */
    private int id;
    private String downloadURL;
    private IconItem icons;
    private String title;
    private String packageName;
    /**
     * The int that orders releases; versionName is free text and only describes one.
     */
    private int versionCode;
    private String versionName;
    private String description;

    public int getId() {
        return id;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public IconItem getIcons() {
        return icons;
    }

    public String getTitle() {
        return title;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDescription() {
        return description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }

    public void setIcons(IconItem icons) {
        this.icons = icons;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public void setDescription(String description) {
        this.description = description;
    }
}
