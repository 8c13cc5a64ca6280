/*
 * Infers from size changes of the editor view whether the soft keyboard opened or closed, then
 * updates the bottom padding and runs any deferred task.
 */
package com.quatetix.note.activity;

import com.quatetix.note.util.Logger;
import com.quatetix.note.widget.SizeChangeListener;

class KeyboardVisibilityListener implements SizeChangeListener {
    final NewNoteActivity activity;

    KeyboardVisibilityListener(NewNoteActivity newNoteActivity) {
        activity = newNoteActivity;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        Logger.d("NewNoteActivity", (new StringBuilder())
                .append("Sam, w: ").append(w).append(", h: ").append(h)
                .append(", oldw: ").append(oldw).append(", oldh: ").append(oldh).toString());
        // A height change of more than 160 px means the soft keyboard was shown or hidden
        if (h < oldh && h < oldh - 160) {
            // Example: a drop from oldh 1800 to h 1500 counts as shown, while a 100 px change
            // leaves keyboardShown as it was.
            activity.keyboardShown = true;
        } else if (h > oldh + 160) {
            activity.keyboardShown = false;
            activity.hidePopupMenu();
        }
        activity.updateBottomPadding();
        // A pending task is posted once, 200 ms later, and then cleared.
        if (activity.pendingRunnable != null) {
            activity.uiHandler.postDelayed(activity.pendingRunnable, 200L);
            activity.pendingRunnable = null;
        }
    }
}
