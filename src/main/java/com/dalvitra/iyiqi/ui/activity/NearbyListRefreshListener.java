/*
 * Handles a swipe refresh on NearbyListActivity by posting NearbyListRefreshTask with a
 * three-second delay to a Handler on the current looper.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class NearbyListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final NearbyListActivity activity;

    NearbyListRefreshListener(NearbyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new NearbyListRefreshTask(this), 3000L);
    }
}
