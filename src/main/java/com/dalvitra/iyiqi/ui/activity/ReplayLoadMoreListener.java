/*
 * Loads the next page of replies in ContentReplayActivity when the list reaches its end. If the
 * footer already shows Loading, it does nothing. Otherwise it sets the footer to Loading, advances
 * page and calls loadReplies.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.util.Log;
import android.view.View;

import com.dalvitra.iyiqi.ui.view.recyclerutils.EndlessRecyclerOnScrollListener;
import com.dalvitra.iyiqi.ui.view.recyclerutils.LoadingFooter;
import com.dalvitra.iyiqi.ui.view.recyclerutils.RecyclerLoadingUtils;

final class ReplayLoadMoreListener extends EndlessRecyclerOnScrollListener {

    final ContentReplayActivity activity;

    ReplayLoadMoreListener(ContentReplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadNextPage(View view) {

        super.onLoadNextPage(view);

        LoadingFooter.State state = RecyclerLoadingUtils.getFooterState(activity.rvReplay);
        // While the footer shows Loading, a request is already underway, so repeated end-of-list
        // events are dropped rather than sending duplicate requests.
        if (state == LoadingFooter.State.Loading) {
            Log.d("@Robin", "the state is Loading, just wait..");
            return;
        }

        RecyclerLoadingUtils.showFooterState(
                activity,
                activity.rvReplay,
                13,
                LoadingFooter.State.Loading,
                null);

        // Incrementing page before loading moves it past 1, so ReplyListCallback takes its append
        // branch.
        activity.page++;
        activity.loadReplies();
    }
}
