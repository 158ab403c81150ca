/*
 * Runs after the refresh delay: it stops the spinner, resets paging to the first page and reloads
 * adverts on the listener's activity.
 */
package com.dalvitra.iyiqi.ui.activity;

/**
 * 广告界面，下拉刷新时执行
 */
class AdvertRefreshRunnable implements Runnable {
    private final AdvertRefreshListener owner;

    AdvertRefreshRunnable(AdvertRefreshListener pOwner) {
        this.owner = pOwner;
    }

    @Override
    public void run() {
        // With no swipe layout, nothing happens: the page and the list are left as they were.
        if (owner.activity.swipeLayout != null) {

            owner.activity.swipeLayout.setRefreshing(false);
            owner.activity.page = 1;
            owner.activity.loadAdverts();
        }
    }
}
