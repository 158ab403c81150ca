/*
 * Tracks which photo FragmentPhotoShow is showing. On each page selection it stores the zero-based
 * position and passes a one-based count, so page 0 is shown as 1.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.support.v4.view.ViewPager;

class PhotoShowPageListener implements ViewPager.OnPageChangeListener {
    final FragmentPhotoShow photoShowFragment;

    PhotoShowPageListener(FragmentPhotoShow photoShowFragment) {
        this.photoShowFragment = photoShowFragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        this.photoShowFragment.currentPosition = position;
        this.photoShowFragment.updateCount(position + 1);
    }
}
