/*
 * Supplies PicturePreviewActivity's pager with one PictureViewFragment per image URL, taken from a
 * list passed in at construction. The state adapter from the support library destroys off-screen
 * fragments and keeps their saved state, and returns POSITION_NONE so every page is rebuilt.
 */
package com.quatetix.note.activity.picbrowser;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.quatetix.note.activity.picture.PictureViewFragment;

import java.util.ArrayList;

class PicturePreviewPagerAdapter extends FragmentStatePagerAdapter {

    final PicturePreviewActivity activity;

    /**
     * Holds the caller's list itself rather than a copy, so getCount and getItem see later changes
     * to it.
     */
    private ArrayList<String> imageUrls;

    public PicturePreviewPagerAdapter(PicturePreviewActivity activity, FragmentManager fragmentManager, java.util.ArrayList images) {
        super(fragmentManager);
        this.activity = activity;
        imageUrls = images;
    }

    @Override
    public int getItemPosition(Object obj) {
        // POSITION_NONE: every page is rebuilt on each data-set change.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        String url;
        // A failed lookup, such as a position past the end, is logged and gives a fragment with a
        // null URL instead of an exception.
        try {
            url = imageUrls.get(position);
        } catch (Exception e) {
            e.printStackTrace();
            url = null;
        }

        return PictureViewFragment.newInstance(url);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // The page count is the list's size at the moment of the call.
        return imageUrls.size();
    }

}
