/*
 * Runs one second after a swipe, on the thread that posted it, and reaches the activity through
 * the listener that created it.
 */
package com.dalvitra.iyiqi.ui.activity;

/**
 * Delayed refresh step. It stops the spinner and reloads the artwork list from page 1.
 */
final class ArtworkCollRefreshTask implements Runnable {

    final ArtworkCollRefreshListener listener;

    ArtworkCollRefreshTask(ArtworkCollRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {

        // Skip everything if the refresh layout is already gone.
        if (listener.activity.artworkRefresh != null) {

            listener.activity.artworkRefresh.setRefreshing(false);

            // Page 1 makes ArtworkListCallback replace the list instead of appending to it.
            listener.activity.artworkPage = 1;

            // Called only after the page reset, so this request asks for page 1.
            listener.activity.loadArtworks();
        }
    }
}
