package com.quatetix.note.activity;

import com.quatetix.note.ui.TagChangeListener;

/**
 * Derives list mode and checklist state from the tag at the cursor.
 */
class ImageTagStateListener implements TagChangeListener {
    final NewNoteActivity activity;

    ImageTagStateListener(NewNoteActivity newNoteActivity) {
        activity = newNoteActivity;
    }

    // Tracks list and checklist mode from the tag at the cursor
    @Override
    public void onTagChanged(String s) {
        // Set only on a real state change, so refreshListButtons runs at most once per call.
        boolean flag = false;
        if (s != null) {
            // Tag 41 is list mode 1, 42 list mode 2; any other tag clears list mode.
            if (s.startsWith("[image::::41::::]")) {
                if (activity.listMode != 1) {
                    activity.listMode = 1;
                    flag = true;
                }
            } else if (s.startsWith("[image::::42::::]")) {
                if (activity.listMode != 2) {
                    activity.listMode = 2;
                    flag = true;
                }
            } else if (activity.listMode != 0) {
                activity.listMode = 0;
                flag = true;
            }
            // Tags 43 and 44 both mean the cursor is in a checklist.
            if (s.startsWith("[image::::43::::]")
                    || s.startsWith("[image::::44::::]")) {
                if (!activity.inCheckList) {
                    flag = true;
                    activity.inCheckList = true;
                }
            } else if (activity.inCheckList) {
                flag = true;
                activity.inCheckList = false;
            }
            if (flag) {
                activity.refreshListButtons();
            }
        }
    }
}
