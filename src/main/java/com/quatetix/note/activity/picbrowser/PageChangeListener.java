/*
 * Keeps PictureViewActivity's index and its page-number label in step with the pager. On each page
 * selection it stores the zero-based position and shows that position plus one.
 */
package com.quatetix.note.activity.picbrowser;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final PictureViewActivity activity;

    PageChangeListener(PictureViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.currentIndex = position;
        // Position 0 displays as "1".
        activity.currentIndexText.setText(String.valueOf(position + 1));
    }

}
