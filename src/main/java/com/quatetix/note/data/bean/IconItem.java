package com.quatetix.note.data.bean;

/**
 * Holds two icon strings; both stay null until set.
 */
public class IconItem {
    private String px100;
    private String px256;

    public IconItem() {
    }

    public String getPx100() {
        return px100;
    }

    public String getPx256() {
        return px256;
    }

    public void setPx100(String px100) {
        this.px100 = px100;
    }

    public void setPx256(String px256) {
        this.px256 = px256;
    }
}
