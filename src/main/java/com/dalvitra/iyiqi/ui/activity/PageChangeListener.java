/*
 * Keeps the activity's tabIndex equal to the selected pager page, which the step button reads to
 * pick the artist or company form; scroll callbacks are ignored.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    private final ApplyCertificationActivity activity;

    PageChangeListener(ApplyCertificationActivity activity) { this.activity = activity; }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int position) {
        activity.tabIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) { }
}
