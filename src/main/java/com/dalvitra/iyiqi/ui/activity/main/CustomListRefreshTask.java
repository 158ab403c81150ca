package com.dalvitra.iyiqi.ui.activity.main;

class CustomListRefreshTask implements Runnable {
    final CustomListRefreshListener refreshListener;

    CustomListRefreshTask(CustomListRefreshListener customListRefreshListener) {
        this.refreshListener = customListRefreshListener;
    }

    @Override
    public void run() {
        // Skips the reload if swipeLayout is null when the delayed task runs.
        if (refreshListener.activity.swipeLayout != null) {
            refreshListener.activity.swipeLayout.setRefreshing(false);
            // pageIndex is reset before loadNextPage, so that call starts from the first page.
            CustomListActivity.pageIndex = 0;
            refreshListener.activity.loadNextPage();
        }
    }
}
