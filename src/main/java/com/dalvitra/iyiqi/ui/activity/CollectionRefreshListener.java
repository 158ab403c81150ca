/*
 * On pull-to-refresh, waits one second on the current thread's looper and then runs
 * CollectionRefreshTask.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Description: 刷新work
 */
class CollectionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CollectionActivity activity;

    CollectionRefreshListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new CollectionRefreshTask(this), 1000);
    }
}
