/*
 * Tap handler for the top banner. The position indexes topPics, which ArtListCallback sets from
 * page 1 of the art list, and the picture is passed to onBannerClick.
 */
package com.dalvitra.iyiqi.ui.fragment;

import com.dalvitra.iyiqi.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dalvitra.iyiqi.entity.ArtListEntity;

class MainBannerClickListener implements OnItemClickListener {
    final FragmentMain mainFragment;

    MainBannerClickListener(FragmentMain mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onItemClick(int position) {
        this.mainFragment.onBannerClick(this.mainFragment.topPics.get(position));
    }
}
