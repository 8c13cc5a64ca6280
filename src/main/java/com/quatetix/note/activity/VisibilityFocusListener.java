/*
 * Focus listener that shows the activity's edit toolbar when the view gains focus, and removes it
 * from the layout (GONE) when focus leaves.
 */
package com.quatetix.note.activity;

import android.view.View;

class VisibilityFocusListener implements View.OnFocusChangeListener {
    final NewNoteActivity activity;

    VisibilityFocusListener(NewNoteActivity newNoteActivity) {
        activity = newNoteActivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The toolbar shows only while the view has focus.
        if(!hasFocus)
            activity.editToolbar.setVisibility(View.GONE);
        else
            activity.editToolbar.setVisibility(View.VISIBLE);
    }
}
