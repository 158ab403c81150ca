/*
 * Tap handler for the right banner. The position indexes rightPics, which CustomDataCallback
 * fills, and the chosen picture goes to FragmentMain.onBannerClick.
 */
package com.dalvitra.iyiqi.ui.fragment;

import com.dalvitra.iyiqi.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dalvitra.iyiqi.entity.ArtListEntity;

class CustomBannerClickListener implements OnItemClickListener {
    final FragmentMain mainFragment;

    CustomBannerClickListener(FragmentMain mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onItemClick(int position) {
        this.mainFragment.onBannerClick(this.mainFragment.rightPics.get(position));
    }
}
