/*
 * Swipe-to-refresh handler for FragmentGroupList's post list.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull to refresh: stops the spinner and reloads the posts from page 1.
 */
class NoteRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final FragmentGroupList groupList;

    NoteRefreshListener(FragmentGroupList fragmentGroupList) {
        groupList = fragmentGroupList;
    }

    @Override
    public void onRefresh() {
        // The spinner stops before refresh() runs, so it does not stay on while the page loads.
        groupList.swipeLayout.setRefreshing(false);
        groupList.refresh();
    }
}
