/*
 * Swipe-to-refresh handler for FragmentGroup's list.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull to refresh: stops the spinner and loads the groups again.
 */
class GroupRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final FragmentGroup groupFragment;

    GroupRefreshListener(FragmentGroup fragmentGroup) {
        groupFragment = fragmentGroup;
    }

    @Override
    public void onRefresh() {
        // The spinner stops at once, before loadGroups is even called, so it never spans the
        // request.
        groupFragment.swipeLayout.setRefreshing(false);
        groupFragment.loadGroups();
    }
}
