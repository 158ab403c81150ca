/*
 * Requests the next page of cases when the case list scrolls to its end, using the footer state to
 * avoid overlapping loads.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.util.Log;
import android.view.View;

import com.dalvitra.iyiqi.ui.view.recyclerutils.EndlessRecyclerOnScrollListener;
import com.dalvitra.iyiqi.ui.view.recyclerutils.LoadingFooter;
import com.dalvitra.iyiqi.ui.view.recyclerutils.RecyclerLoadingUtils;

/**
 * Description: 加载更多
 */

class CaseShowLoadMoreListener extends EndlessRecyclerOnScrollListener {
    final CaseShowActivity activity;

    CaseShowLoadMoreListener(CaseShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadNextPage(View currentView) {
        super.onLoadNextPage(currentView);
        // The footer's Loading state works as an in-flight flag, so repeated end-of-list events do
        // not fetch the same page twice.
        LoadingFooter.State state = RecyclerLoadingUtils.getFooterState(activity.rvCases);
        if (state == LoadingFooter.State.Loading) {
            Log.d("@sampledev", "the state is Loading, just wait..");
            return;
        }

        // The threshold stays at 13 whatever the page. Once the list holds 13 items, every
        // end-of-list event advances the page, and a "1001" reply is answered with the
        // no-more-data toast.
        if (activity.cases != null && activity.cases.size() >= 13) {
            RecyclerLoadingUtils.showFooterState(activity, activity.rvCases, 13,
                    LoadingFooter.State.Loading, null);
            // page is incremented before loadCases, so the load reads the new page number.
            activity.page++;
            Log.d("pages", activity.page + "");
            activity.loadCases();
        }
    }
}
