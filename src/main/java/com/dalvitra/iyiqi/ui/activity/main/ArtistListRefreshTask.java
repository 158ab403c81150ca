/*
 * Finishes an artist-list refresh: it stops the spinner and reloads the list from its first page.
 */
package com.dalvitra.iyiqi.ui.activity.main;

class ArtistListRefreshTask implements Runnable {
    final ArtistListRefreshListener refreshListener;

    ArtistListRefreshTask(ArtistListRefreshListener listener) {

        this.refreshListener = listener;
    }

    @Override
    public void run() {
        // If the swipe layout is gone, nothing happens, not even the reload.
        if (refreshListener.activity.swipeLayout != null) {
            refreshListener.activity.swipeLayout.setRefreshing(false);
            // pageIndex is static and shared, so resetting it before loadNextPage makes the load
            // start over instead of appending.
            FindArtistListActivity.pageIndex = 0;
            refreshListener.activity.loadNextPage();

        }
    }
}
