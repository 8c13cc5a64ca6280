/*
 * Feeds PictureViewActivity's pager one PictureViewFragment per URL in the activity's own list.
 * Each fragment is also told whether its position equals the activity's currentIndex at the moment
 * it is created. Because getItemPosition returns POSITION_NONE, a data change rebuilds every page
 * and re-evaluates that flag.
 */
package com.quatetix.note.activity.picbrowser;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.quatetix.note.activity.picture.PictureViewFragment;

import java.util.ArrayList;

class PictureViewPagerAdapter extends FragmentStatePagerAdapter {

    final PictureViewActivity activity;

    /**
     * This is the activity's list itself, so it sees items added to it there.
     */
    private ArrayList<String> imageUrls;

    public PictureViewPagerAdapter(PictureViewActivity activity, FragmentManager fragmentManager, ArrayList<String> images) {
        super(fragmentManager);
        this.activity = activity;
        imageUrls = images;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: all pages are recreated when the data changes.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        String url;
        try {
            // A failed lookup, such as an out-of-range position, is logged and gives a null URL
            // rather than throwing.
            url = imageUrls.get(position);
        } catch (Exception e) {
            e.printStackTrace();
            url = null;
        }

        // Flags the fragment when its position equals currentIndex.
        return PictureViewFragment.newInstance(url, activity.currentIndex == position);
    }

    @Override
    public void destroyItem(ViewGroup viewgroup, int position, Object obj) {
        super.destroyItem(viewgroup, position, obj);
    }

    @Override
    public int getCount() {
        // The page count is read from the shared list on every call.
        return imageUrls.size();
    }
}
