package com.quatetix.note.activity.picbrowser;

import android.os.AsyncTask;

import com.quatetix.note.util.DeviceUtil;

/**
 * Reads the pictures of the note's text for PictureViewActivity, starting at the tapped one, then
 * shows them in the pager.
 */
class PictureLoadTask extends AsyncTask<Void, Void, Void> {

    final PictureViewActivity activity;

    PictureLoadTask(PictureViewActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        if (activity.content != null) {
            // Runs off the UI thread. The fields set here are read in onPostExecute on the UI
            // thread.
            activity.imageUrls = DeviceUtil.getImagePaths(activity.content);
        }
        // When content is null, imageUrls must already be set, or this throws.
        activity.totalCount = activity.imageUrls.size();
        // indexOf gives -1 when the tapped picture is not in the list; clamping makes that 0, the
        // first picture.
        activity.currentIndex = Math.max(activity.imageUrls.indexOf(activity.imageUrl), 0);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        activity.setupViewPager();
        activity.updateIndexText();
    }
}
