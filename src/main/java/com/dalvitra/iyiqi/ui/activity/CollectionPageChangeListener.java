/*
 * Records the selected collection tab and starts the deferred loads. Tab 1 loads artworks only
 * while articlescrapLoaded is set, and tab 2 loads groups only while artworkLoaded is set.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.support.v4.view.ViewPager;

/**
 * Description: 界面滑动监听
 */

class CollectionPageChangeListener implements ViewPager.OnPageChangeListener {
    final CollectionActivity activity;

    CollectionPageChangeListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Set first, so that CollectionLoadMoreListener pages the list that is now visible.
        activity.currentTab = position;

        if (position == 1 && activity.articlescrapLoaded) {
            activity.loadArtworks();

            // Clearing the flag means a later return to this tab does not reload it.
            activity.articlescrapLoaded = false;
        }
        if (position == 2 && activity.artworkLoaded) {
            activity.loadGroups();
            activity.artworkLoaded = false;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
