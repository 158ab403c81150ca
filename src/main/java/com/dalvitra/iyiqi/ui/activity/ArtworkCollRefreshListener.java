/*
 * Pull-to-refresh listener for the artwork list of CollectionActivity. It keeps the activity so
 * that the delayed task can reach its refresh layout, page counter and loader.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Swipe-to-refresh handler that waits one second, then hands off to ArtworkCollRefreshTask.
 */
final class ArtworkCollRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final CollectionActivity activity;

    ArtworkCollRefreshListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The Handler is bound to the calling thread's looper, so the task runs there after 1000
        // ms.
        new Handler().postDelayed(new ArtworkCollRefreshTask(this), 1000);
    }
}
