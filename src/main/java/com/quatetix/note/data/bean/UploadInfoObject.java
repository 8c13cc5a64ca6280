package com.quatetix.note.data.bean;

/**
 * Wrapper for a single UploadInfo, which is null until set.
 */
public class UploadInfoObject {
    
    private UploadInfo uploadInfo;
    
    public UploadInfo getUploadInfo() {
        return this.uploadInfo;
    }
    
    public void setUploadInfo(UploadInfo uploadInfo) {
        this.uploadInfo = uploadInfo;
    }
}
