/*
 * Sets the editor's bottom padding from the activity's keyboardShown flag and leaves the other
 * three sides as they are.
 */
package com.quatetix.note.activity;

class PaddingUpdater implements Runnable {
    final NewNoteActivity activity;

    PaddingUpdater(NewNoteActivity newNoteActivity) {
        activity = newNoteActivity;
    }

    @Override
    public void run() {
        // With the keyboard shown, keep one line of space below the text
        if (activity.keyboardShown) {
            activity.contentEdit.setPadding(activity.contentEdit.getPaddingLeft(),
                    activity.contentEdit.getPaddingTop(), activity.contentEdit.getPaddingRight(),
                    activity.contentEdit.getLineHeight());
        } else {
            // Without the keyboard, the bottom padding returns to the default stored on the
            // activity.
            activity.contentEdit.setPadding(activity.contentEdit.getPaddingLeft(),
                    activity.contentEdit.getPaddingTop(),activity.contentEdit.getPaddingRight(),
                    activity.defaultBottomPadding);
        }
    }
}
