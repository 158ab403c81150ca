/*
 * Runs the delayed refresh. If the swipe layout exists, it stops the spinner, resets page to 1 and
 * reloads, so ReplyListCallback replaces the list.
 */
package com.dalvitra.iyiqi.ui.activity;

final class ReplayRefreshTask implements Runnable {

    final ReplayRefreshListener listener;

    ReplayRefreshTask(ReplayRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {

        if (listener.activity.swipeLayout != null) {

            listener.activity.swipeLayout.setRefreshing(false);

            listener.activity.page = 1;

            listener.activity.loadReplies();
        }
    }
}
