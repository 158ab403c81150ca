/*
 * Loads the next page of the art list once the list has been scrolled to its end. No request is
 * made while one is in flight, before any items are loaded, or while fewer than 13 items are
 * loaded.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.util.Log;
import android.view.View;

import com.dalvitra.iyiqi.ui.view.recyclerutils.EndlessRecyclerOnScrollListener;
import com.dalvitra.iyiqi.ui.view.recyclerutils.LoadingFooter;
import com.dalvitra.iyiqi.ui.view.recyclerutils.RecyclerLoadingUtils;

class MainScrollListener extends EndlessRecyclerOnScrollListener {
    @Override
    public void onLoadNextPage(View view) {
        super.onLoadNextPage(view);
        // The footer state serves as the in-flight flag. While it shows Loading, further scroll
        // events are ignored.
        if (RecyclerLoadingUtils.getFooterState(mainFragment.autoRecycler) == LoadingFooter.State.Loading) {
            Log.d("@Cundong", "the state is Loading, just wait..");
            return;
        }
        // Before the first load the list is null, and nothing is requested.
        if (mainFragment.artListBeans == null) {
            return;
        }
        // With fewer than 13 items loaded, for example 8, no further page is requested.
        if (mainFragment.artListBeans.size() < 13) {
            return;
        }
        // The footer is set to Loading before requestArtList is called, so the first check keeps
        // blocking further scrolls until that state changes.
        RecyclerLoadingUtils.showFooterState(mainFragment.getActivity(), mainFragment.autoRecycler, 13, LoadingFooter.State.Loading, null);
        mainFragment.requestArtList();
    }

    MainScrollListener(FragmentMain fragmentMain) {
        mainFragment = fragmentMain;
    }

    final FragmentMain mainFragment;
}
