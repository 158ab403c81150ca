/*
 * Runs after the refresh delay. It stops the spinner, resets paging to page 1 and reloads, so the
 * load callback replaces the list rather than appending to it.
 */
package com.dalvitra.iyiqi.ui.activity;

class PayRecordsRefreshTask implements Runnable {
    final PayRecordsRefreshListener listener;

    PayRecordsRefreshTask(PayRecordsRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Nothing happens when the swipe layout is null.
        if (this.listener.activity.swipeLayout != null) {
            this.listener.activity.swipeLayout.setRefreshing(false);
            this.listener.activity.page = 1;
            this.listener.activity.loadPayRecords();
        }
    }
}
