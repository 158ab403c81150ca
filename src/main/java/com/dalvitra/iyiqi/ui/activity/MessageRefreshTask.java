/*
 * After the delay, stops the refresh spinner, resets page to 1 and calls loadMessages, unless the
 * swipe layout is null, in which case nothing runs.
 */
package com.dalvitra.iyiqi.ui.activity;

class MessageRefreshTask implements Runnable {
    final MessageRefreshListener refreshListener;

    MessageRefreshTask(MessageRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        if (refreshListener.activity.swipeLayout != null) {
            refreshListener.activity.swipeLayout.setRefreshing(false);
            refreshListener.activity.page = 1;
            refreshListener.activity.loadMessages();
        }
    }
}
