/*
 * Requests the next page of messages when MessageActivity's list reaches its end.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.util.Log;
import android.view.View;

import com.dalvitra.iyiqi.ui.view.recyclerutils.EndlessRecyclerOnScrollListener;
import com.dalvitra.iyiqi.ui.view.recyclerutils.LoadingFooter;
import com.dalvitra.iyiqi.ui.view.recyclerutils.RecyclerLoadingUtils;

class MessageLoadMoreListener extends EndlessRecyclerOnScrollListener {
    final MessageActivity activity;

    MessageLoadMoreListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadNextPage(View currentView) {
        super.onLoadNextPage(currentView);
        LoadingFooter.State state = RecyclerLoadingUtils.getFooterState(activity.rvApply);
        // While the footer shows Loading another request is under way, so this call only logs.
        if (state == LoadingFooter.State.Loading) {
            Log.d("@PageLoader", "the state is Loading, just wait..");
        } else if (activity.items != null && activity.items.size() >= 13) {
            RecyclerLoadingUtils.showFooterState(activity, activity.rvApply, 13, LoadingFooter.State.Loading, null);
            activity.page++;
            activity.loadMessages();
        }
    }
}
