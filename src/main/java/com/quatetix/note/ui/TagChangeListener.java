package com.quatetix.note.ui;

/**
 * Told the text of the line the cursor is on, so that list and checklist modes follow it.
 */
public interface TagChangeListener {
    /**
     * lineText can be empty, for example when the found line end is not after its start.
     */
    void onTagChanged(String lineText);
}
