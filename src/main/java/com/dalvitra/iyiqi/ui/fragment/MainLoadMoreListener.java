/*
 * Passes each load-more request from the auto-loading list on to FragmentMain.requestArtList.
 */
package com.dalvitra.iyiqi.ui.fragment;

import com.dalvitra.iyiqi.ui.view.autoloadrecyclerview.AutoLoadRecyclerView;

class MainLoadMoreListener implements AutoLoadRecyclerView.LoadMoreListener {

    @Override
    public void onLoadMore() {
        mainFragment.requestArtList();
    }

    MainLoadMoreListener(FragmentMain fragmentMain) {
        mainFragment = fragmentMain;
    }

    final FragmentMain mainFragment;
}
