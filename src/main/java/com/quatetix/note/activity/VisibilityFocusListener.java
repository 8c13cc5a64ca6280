package com.quatetix.note.activity;

import android.view.View;

class VisibilityFocusListener implements View.OnFocusChangeListener {
    final NewNoteActivity activity;

    VisibilityFocusListener(NewNoteActivity newNoteActivity) {
        activity = newNoteActivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // 8 is View.GONE and 0 is View.VISIBLE; the toolbar shows only while the view has focus.
        if(!hasFocus)
            activity.editToolbar.setVisibility(8);
        else
            activity.editToolbar.setVisibility(0);
    }
}
