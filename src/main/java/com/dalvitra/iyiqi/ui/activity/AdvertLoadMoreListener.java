/*
 * Loads the next page of adverts when the activity's list scrolls to its end, using the footer's
 * state as a guard so that a page already being fetched is not requested again.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.util.Log;
import android.view.View;

import com.dalvitra.iyiqi.ui.view.recyclerutils.EndlessRecyclerOnScrollListener;
import com.dalvitra.iyiqi.ui.view.recyclerutils.LoadingFooter;
import com.dalvitra.iyiqi.ui.view.recyclerutils.RecyclerLoadingUtils;

class AdvertLoadMoreListener extends EndlessRecyclerOnScrollListener {
    private final AdvertActivity activity;

    AdvertLoadMoreListener(AdvertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadNextPage(View currentView) {
        super.onLoadNextPage(currentView);
        LoadingFooter.State state = RecyclerLoadingUtils.getFooterState(activity.rvApply);
        // Skipped while the footer shows Loading, so repeated scroll callbacks cannot bump the
        // page twice.
        if (state == LoadingFooter.State.Loading) {
            Log.d("@Cundong", "the state is Loading, just wait..");
        } else {
            // The footer goes to Loading before the page bump and fetch; until something resets
            // it, later scrolls load nothing.
            RecyclerLoadingUtils.showFooterState(activity, activity.rvApply, 13, LoadingFooter.State.Loading, null);
            activity.page++;
            activity.loadAdverts();
        }
    }
}
