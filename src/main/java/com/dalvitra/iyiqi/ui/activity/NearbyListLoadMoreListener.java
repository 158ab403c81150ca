/*
 * Drives paging for NearbyListActivity's list: each time it is scrolled to the end, the footer
 * state decides between waiting, loading another page or showing the end marker.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.util.Log;
import android.view.View;

import com.dalvitra.iyiqi.ui.view.recyclerutils.EndlessRecyclerOnScrollListener;
import com.dalvitra.iyiqi.ui.view.recyclerutils.LoadingFooter;
import com.dalvitra.iyiqi.ui.view.recyclerutils.RecyclerLoadingUtils;

class NearbyListLoadMoreListener extends EndlessRecyclerOnScrollListener {
    final NearbyListActivity activity;

    NearbyListLoadMoreListener(NearbyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadNextPage(View currentView) {
        super.onLoadNextPage(currentView);

        LoadingFooter.State state = RecyclerLoadingUtils.getFooterState(activity.rvNearbulist);
        // Loading is cleared only by NearbyListDataCallback, so one request is in flight at a
        // time.
        if (state == LoadingFooter.State.Loading) {
            Log.d("@PageLoader", "the state is Loading, just wait..");
            return;
        }

        // Below MAX_PAGE_INDEX another page is fetched; at or above it the footer switches to
        // TheEnd and no request is made.
        if (activity.pageIndex < NearbyListActivity.MAX_PAGE_INDEX) {
            // loading more
            RecyclerLoadingUtils.showFooterState(activity, activity.rvNearbulist, NearbyListActivity.PAGE_SIZE, LoadingFooter.State.Loading, null);
            activity.loadNextPage();

        } else {
            //the end
            RecyclerLoadingUtils.showFooterState(activity, activity.rvNearbulist, NearbyListActivity.PAGE_SIZE, LoadingFooter.State.TheEnd, null);
        }
    }
}
