/*
 * Loads the next page of applications when MasterApplyActivity's list is scrolled to its end.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.util.Log;
import android.view.View;

import com.dalvitra.iyiqi.ui.view.recyclerutils.EndlessRecyclerOnScrollListener;
import com.dalvitra.iyiqi.ui.view.recyclerutils.LoadingFooter;
import com.dalvitra.iyiqi.ui.view.recyclerutils.RecyclerLoadingUtils;

class MasterApplyLoadMoreListener extends EndlessRecyclerOnScrollListener {
    final MasterApplyActivity activity;

    MasterApplyLoadMoreListener(MasterApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadNextPage(View currentView) {
        super.onLoadNextPage(currentView);
        LoadingFooter.State state = RecyclerLoadingUtils.getFooterState(activity.rvApply);
        // A footer still in Loading means a request is running, so this scroll is ignored instead
        // of requesting the same page twice.
        if (state == LoadingFooter.State.Loading) {
            Log.d("@PageLoader", "the state is Loading, just wait..");
        } else {
            RecyclerLoadingUtils.showFooterState(activity, activity.rvApply, 13, LoadingFooter.State.Loading, null);
            // The footer is set first, then page is raised before loadApplications, so
            // MasterApplyListCallback sees page above 1 and appends.
            activity.page++;
            activity.loadApplications();
        }
    }
}
