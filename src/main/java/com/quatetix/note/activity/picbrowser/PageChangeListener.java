package com.quatetix.note.activity.picbrowser;

import android.support.v4.view.by;

/**
 * Keeps the activity's index and counter text in step with the selected page.
 */
class PageChangeListener implements by {

    final PictureViewActivity activity;

    PageChangeListener(PictureViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(int state) {

    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void a(int position) {
        // Stores a one-based index, which updateIndexText relies on.
        activity.currentIndex = position + 1;
        activity.currentIndexText.setText(String.valueOf(position + 1));
    }

}
