/*
 * On a retry click, sets the page counter back to zero and requests the art list again from its
 * first page.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.view.View;

class MainRetryClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        mainFragment.requestPage = 0;
        mainFragment.requestArtList();
    }

    MainRetryClickListener(FragmentMain fragmentMain) {
        mainFragment = fragmentMain;
    }

    final FragmentMain mainFragment;

}
