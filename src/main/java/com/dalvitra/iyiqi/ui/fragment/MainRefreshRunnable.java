/*
 * Sets FragmentMain's page counter back to zero and then requests the art list again. The counter
 * has to be reset before the request is made.
 */
package com.dalvitra.iyiqi.ui.fragment;

class MainRefreshRunnable implements Runnable {
    @Override
    public void run() {
        refreshListener.mainFragment.requestPage = 0;
        refreshListener.mainFragment.requestArtList();
    }

    MainRefreshRunnable(MainRefreshListener mainRefreshListener) {
        refreshListener = mainRefreshListener;
    }

    final MainRefreshListener refreshListener;
}
