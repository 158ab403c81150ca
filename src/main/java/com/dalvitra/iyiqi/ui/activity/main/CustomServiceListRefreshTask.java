/*
 * Runs one second after a pull to refresh on the service list: stops the spinner and reloads from
 * the first page.
 */
package com.dalvitra.iyiqi.ui.activity.main;

class CustomServiceListRefreshTask implements Runnable {
    final CustomServiceListRefreshListener refreshListener;

    CustomServiceListRefreshTask(CustomServiceListRefreshListener customServiceListRefreshListener) {
        this.refreshListener = customServiceListRefreshListener;
    }

    @Override
    public void run() {
        // With no swipe layout on the activity, nothing happens: the page number is kept and no
        // reload starts.
        if (refreshListener.activity.swipeLayout != null) {
            refreshListener.activity.swipeLayout.setRefreshing(false);
            // pageIndex is reset before loadNextPage, so that call starts from the first page.
            CustomServiceListActivity.pageIndex = 0;
            refreshListener.activity.loadNextPage();
        }
    }
}
