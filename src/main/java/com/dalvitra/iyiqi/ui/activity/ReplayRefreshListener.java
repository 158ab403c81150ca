/*
 * On swipe-to-refresh, posts a ReplayRefreshTask to run after 1000 ms on a Handler bound to the
 * calling thread's looper.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

final class ReplayRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final ContentReplayActivity activity;

    ReplayRefreshListener(ContentReplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new ReplayRefreshTask(this), 1000);
    }
}
