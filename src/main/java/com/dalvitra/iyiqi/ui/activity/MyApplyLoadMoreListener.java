/*
 * Fetches the next page of MyApplyActivity's applications when its list is scrolled to the end.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.util.Log;
import android.view.View;

import com.dalvitra.iyiqi.ui.view.recyclerutils.EndlessRecyclerOnScrollListener;
import com.dalvitra.iyiqi.ui.view.recyclerutils.LoadingFooter;
import com.dalvitra.iyiqi.ui.view.recyclerutils.RecyclerLoadingUtils;

class MyApplyLoadMoreListener extends EndlessRecyclerOnScrollListener {
    final MyApplyActivity activity;

    MyApplyLoadMoreListener(MyApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadNextPage(View currentView) {
        super.onLoadNextPage(currentView);
        LoadingFooter.State state = RecyclerLoadingUtils.getFooterState(activity.rvApply);
        // Loading in the footer marks a request in flight, so repeated end-of-list callbacks only
        // log until that state changes.
        if (state == LoadingFooter.State.Loading) {
            Log.d("@PageLoader", "the state is Loading, just wait..");
        } else {
            RecyclerLoadingUtils.showFooterState(activity, activity.rvApply, 13, LoadingFooter.State.Loading, null);
            // page is raised before loadApplications so MyApplyListCallback takes the append
            // branch instead of replacing the list.
            activity.page++;
            activity.loadApplications();
        }
    }
}
