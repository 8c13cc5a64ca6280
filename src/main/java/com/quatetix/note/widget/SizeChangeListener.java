package com.quatetix.note.widget;

/**
 * Told when the editor's size changes, as the soft keyboard shows or hides.
 */
public interface SizeChangeListener {
    /**
     * The new width and height come first, then the old ones.
     */
    void onSizeChanged(int w, int h, int oldw, int oldh);
}
