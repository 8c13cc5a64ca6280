package com.quatetix.note.data.bean;

/**
 * Reply to a usage report: state "1" when the report was taken.
 */
public class UploadResult {

    /**
     * Only the string "1" means the report was taken; any other value, null included, means it was
     * not.
     */
    private String state;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
