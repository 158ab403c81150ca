/*
 * Supplies the banner with BannerImageHolder objects. createHolder returns the library's Holder
 * type by calling buildHolder, which declares the concrete holder type.
 */
package com.dalvitra.iyiqi.ui.fragment;

/**
 * Banner holder creator; createHolder() returns a new holder each call.
 */
class CaseBannerCreator implements com.dalvitra.iyiqi.bigkoo.convenientbanner.holder.CBViewHolderCreator {
    final FragmentMain mainFragment;

    CaseBannerCreator(FragmentMain mainFragment) {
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
