package com.dalvitra.iyiqi.ui.activity;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Swipe-to-refresh handler that waits one second, then hands off to ArticleRefreshTask.
 */
final class ArticleRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final CollectionActivity activity;

    ArticleRefreshListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The Handler is bound to the calling thread's looper, so the task runs there after 1000
        // ms.
        new Handler().postDelayed(new ArticleRefreshTask(this), 1000);
    }
}
