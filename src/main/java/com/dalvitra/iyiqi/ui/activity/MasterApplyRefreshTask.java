/*
 * Finishes a delayed refresh: if the activity still has its swipe layout, it stops the spinner,
 * resets page to 1 and reloads, so the list callback replaces the items.
 */
package com.dalvitra.iyiqi.ui.activity;

class MasterApplyRefreshTask implements Runnable {
    final MasterApplyRefreshListener refreshListener;

    MasterApplyRefreshTask(MasterApplyRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        if (refreshListener.activity.swipeLayout != null) {
            refreshListener.activity.swipeLayout.setRefreshing(false);
            refreshListener.activity.page = 1;
            refreshListener.activity.loadApplications();
        }
    }
}
