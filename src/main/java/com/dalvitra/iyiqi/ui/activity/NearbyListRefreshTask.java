/*
 * Restarts the nearby search: stops the spinner, resets page to 1, empties liveLists and calls
 * loadNearby with the stored coordinates, three empty string arguments and page 1.
 */
package com.dalvitra.iyiqi.ui.activity;

class NearbyListRefreshTask implements Runnable {
    final NearbyListRefreshListener refreshListener;

    NearbyListRefreshTask(NearbyListRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        refreshListener.activity.swipeLayout.setRefreshing(false);
        refreshListener.activity.page = 1;
        refreshListener.activity.liveLists.clear();
        refreshListener.activity.loadNearby(refreshListener.activity.latitude, refreshListener.activity.longitude, "", "", "", refreshListener.activity.page);
    }
}
