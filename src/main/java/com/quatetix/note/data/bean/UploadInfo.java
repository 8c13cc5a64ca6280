package com.quatetix.note.data.bean;

/**
 * Plain holder of counters and a few identifying strings with no checks or derived values.
 */
public class UploadInfo {

    /**
     * Every int field reads 0 and every String field reads null until its setter is called.
     */
    private int add;
    private int backup;
    private String channel;
    private int chats;
    private int chats2;
    private int gallery;
    /**
     * imei and phone are kept as given, with no format check.
     */
    private String imei;
    private int moments;
    private int moments2;
    private String phone;
    private int reminder;
    private int restore;
    private int share;
    private int start;
    private int tag;
    /**
     * The field and its accessors are spelled tota, so any name-based mapping must use that
     * spelling.
     */
    private int tota;
    private int version;
    private int weibo;
    private int weibo2;
    
    public UploadInfo() {}
    
    public int getAdd() {
        return this.add;
    }
    
    public int getBackup() {
        return this.backup;
    }
    
    public String getChannel() {
        return this.channel;
    }
    
    public int getChats() {
        return this.chats;
    }
    
    public int getChats2() {
        return this.chats2;
    }
    
    public int getGallery() {
        return this.gallery;
    }
    
    public String getImei() {
        return this.imei;
    }
    
    public int getMoments() {
        return this.moments;
    }
    
    public int getMoments2() {
        return this.moments2;
    }
    
    public String getPhone() {
        return this.phone;
    }
    
    public int getReminder() {
        return this.reminder;
    }
    
    public int getRestore() {
        return this.restore;
    }
    
    public int getShare() {
        return this.share;
    }
    
    public int getStart() {
        return this.start;
    }
    
    public int getTag() {
        return this.tag;
    }
    
    public int getTota() {
        return this.tota;
    }
    
    public int getVersion() {
        return this.version;
    }
    
    public int getWeibo() {
        return this.weibo;
    }
    
    public int getWeibo2() {
        return this.weibo2;
    }
    
    public void setAdd(int add) {
        this.add = add;
    }
    
    public void setBackup(int backup) {
        this.backup = backup;
    }
    
    public void setChannel(String channel) {
        this.channel = channel;
    }
    
    public void setChats(int chats) {
        this.chats = chats;
    }
    
    public void setChats2(int chats2) {
        this.chats2 = chats2;
    }
    
    public void setGallery(int gallery) {
        this.gallery = gallery;
    }
    
    public void setImei(String imei) {
        this.imei = imei;
    }
    
    public void setMoments(int moments) {
        this.moments = moments;
    }
    
    public void setMoments2(int moments2) {
        this.moments2 = moments2;
    }
    
    public void setPhone(String phone) {
        this.phone = phone;
    }
    
    public void setReminder(int reminder) {
        this.reminder = reminder;
    }
    
    public void setRestore(int restore) {
        this.restore = restore;
    }
    
    public void setShare(int share) {
        this.share = share;
    }
    
    public void setStart(int start) {
        this.start = start;
    }
    
    public void setTag(int tag) {
        this.tag = tag;
    }
    
    public void setTota(int tota) {
        this.tota = tota;
    }
    
    public void setVersion(int version) {
        this.version = version;
    } 
    
    public void setWeibo(int weibo) {
        this.weibo = weibo;
    }
    
    public void setWeibo2(int weibo2) {
        this.weibo2 = weibo2;
    }
}
