/*
 * Runs one second after a swipe, on the thread that posted it, and reaches the activity only
 * through its listener.
 */
package com.dalvitra.iyiqi.ui.activity;

/**
 * Delayed refresh step. It stops the group spinner and reloads groups from page 1.
 */
final class GroupCollRefreshTask implements Runnable {

    final GroupCollRefreshListener listener;

    GroupCollRefreshTask(GroupCollRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {

        if (listener.activity.groupRefresh != null) {

            listener.activity.groupRefresh.setRefreshing(false);

            // Page 1 makes GroupListCallback rebuild the adapter instead of appending.
            listener.activity.groupPage = 1;

            // Called after the page reset, so the first page is requested.
            listener.activity.loadGroups();
        }
    }
}
