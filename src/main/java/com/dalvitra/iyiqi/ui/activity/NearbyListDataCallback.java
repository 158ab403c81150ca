/*
 * Receives nearby entries for NearbyListActivity. The first response builds the adapter, wraps it
 * in a HeaderAndFooterRecyclerViewAdapter for the loading footer and attaches the scroll listener;
 * every later response is appended.
 */
package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.LiveLists;
import com.dalvitra.iyiqi.ui.view.recyclerutils.HeaderAndFooterRecyclerViewAdapter;
import com.dalvitra.iyiqi.ui.view.recyclerutils.LoadingFooter;
import com.dalvitra.iyiqi.ui.view.recyclerutils.RecyclerLoadingUtils;

import java.util.List;

class NearbyListDataCallback implements ResultCallback<List<LiveLists>> {
    final NearbyListActivity activity;

    NearbyListDataCallback(NearbyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<LiveLists> lists) {
        // headerFooterAdapter stays set after the first response, so refreshes also append,
        // relying on NearbyListRefreshTask having cleared liveLists.
        if (activity.headerFooterAdapter != null) {
            activity.liveLists.addAll(lists);
            activity.adapter.notifyItemInserted(activity.liveLists.size());
            // Resetting the footer to Normal lets NearbyListLoadMoreListener start another page,
            // since it ignores end-of-list while Loading shows.
            RecyclerLoadingUtils.setFooterState(activity.rvNearbulist, LoadingFooter.State.Normal);
        } else {
            activity.liveLists = lists;
            activity.adapter = new NearbyListAdapter(this, activity.context, R.layout.item_nearbylist, activity.liveLists);
            activity.adapter.setOnItemClickListener(new NearbyListItemClickListener(activity));
            activity.headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(activity.adapter);
            activity.rvNearbulist.setAdapter(activity.headerFooterAdapter);
            activity.rvNearbulist.addOnScrollListener(activity.scrollListener);
        }
    }
}
