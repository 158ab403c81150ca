/*
 * Keeps FragmentMain's tab index and banner scrolling in step with the pager. Only page selection
 * is handled: tab 0 runs the top banner and pauses the right one, and tab 1 does the reverse. Any
 * other page leaves both banners as they are.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.support.v4.view.ViewPager;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final FragmentMain mainFragment;

    MainPageChangeListener(FragmentMain mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // currentTab is updated for every page, including pages that have no banner.
        this.mainFragment.currentTab = position;
        switch (position) {
            case 0:
                this.mainFragment.pauseRightBanner();
                this.mainFragment.resumeTopBanner();
                return;
            case 1:
                this.mainFragment.pauseTopBanner();
                this.mainFragment.resumeRightBanner();
                return;
            default:
                return;
        }
    }
}
