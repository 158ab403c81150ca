package com.dalvitra.iyiqi.ui.fragment;

/**
 * Banner holder creator; a() returns a new holder each call.
 */
class CaseBannerCreator implements com.dalvitra.iyiqi.bigkoo.convenientbanner.a.a {
    final FragmentMain mainFragment;

    CaseBannerCreator(FragmentMain mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public Object a() {
        return buildHolder();
    }

    public com.dalvitra.iyiqi.bigkoo.convenientbanner.b buildHolder() {
        return new com.dalvitra.iyiqi.bigkoo.convenientbanner.b();
    }
}
