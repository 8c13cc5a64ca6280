/*
 * Keeps the editor's listMode and inCheckList flags in step with the tag reported at the cursor.
 * The list buttons are refreshed only when either flag actually changes, and a null tag changes
 * nothing.
 */
package com.quatetix.note.activity;

import com.quatetix.note.ui.TagChangeListener;

class ImageTagStateListener implements TagChangeListener {
    final NewNoteActivity activity;

    ImageTagStateListener(NewNoteActivity newNoteActivity) {
        activity = newNoteActivity;
    }

    // Tracks list and checklist mode from the tag at the cursor
    @Override
    public void onTagChanged(String tag) {
        boolean changed = false;
        if (tag != null) {
            // Tag code 41 sets list mode 1, code 42 sets list mode 2, and any other tag resets it
            // to 0.
            if (tag.startsWith("[image::::41::::]")) {
                if (activity.listMode != 1) {
                    activity.listMode = 1;
                    changed = true;
                }
            } else if (tag.startsWith("[image::::42::::]")) {
                if (activity.listMode != 2) {
                    activity.listMode = 2;
                    changed = true;
                }
            } else if (activity.listMode != 0) {
                activity.listMode = 0;
                changed = true;
            }
            // Codes 43 and 44 both count as a checklist; any other tag ends checklist mode.
            if (tag.startsWith("[image::::43::::]")
                    || tag.startsWith("[image::::44::::]")) {
                if (!activity.inCheckList) {
                    changed = true;
                    activity.inCheckList = true;
                }
            } else if (activity.inCheckList) {
                changed = true;
                activity.inCheckList = false;
            }
            if (changed) {
                activity.refreshListButtons();
            }
        }
    }
}
