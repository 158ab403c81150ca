/*
 * Hands the top banner its holders. createHolder returns the library's Holder type by calling
 * buildHolder, which builds a new BannerImageHolder on each call.
 */
package com.dalvitra.iyiqi.ui.fragment;

class MainBannerCreator implements com.dalvitra.iyiqi.bigkoo.convenientbanner.holder.CBViewHolderCreator {
    final FragmentMain mainFragment;

    MainBannerCreator(FragmentMain mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public com.dalvitra.iyiqi.bigkoo.convenientbanner.holder.Holder createHolder() {
        return buildHolder();
    }

    public com.dalvitra.iyiqi.bigkoo.convenientbanner.BannerImageHolder buildHolder() {
        return new com.dalvitra.iyiqi.bigkoo.convenientbanner.BannerImageHolder();
    }
}
