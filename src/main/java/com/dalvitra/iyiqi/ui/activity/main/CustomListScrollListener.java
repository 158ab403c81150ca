/*
 * Loads the next page of CustomListActivity when the endless-scroll base class reports the end of
 * the list, unless a load is already running.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.util.Log;
import android.view.View;

import com.dalvitra.iyiqi.ui.view.recyclerutils.EndlessRecyclerOnScrollListener;
import com.dalvitra.iyiqi.ui.view.recyclerutils.LoadingFooter;
import com.dalvitra.iyiqi.ui.view.recyclerutils.RecyclerLoadingUtils;

class CustomListScrollListener extends EndlessRecyclerOnScrollListener {
    final CustomListActivity activity;

    CustomListScrollListener(CustomListActivity customListActivity) {
        this.activity = customListActivity;
    }

    @Override
    public void onLoadNextPage(View view) {
        super.onLoadNextPage(view);

        // 如果正在加载
        if (RecyclerLoadingUtils.getFooterState(activity.rvCustom) == LoadingFooter.State.Loading) {
            Log.d("@LoadMore", "the state is Loading, just wait..");
            return;
        }

        // Setting Loading before the request makes any further end-of-list event return early
        // until the result or error arrives.
        RecyclerLoadingUtils.showFooterState(activity, activity.rvCustom, 13, LoadingFooter.State.Loading, null);
        activity.loadNextPage();
    }
}
