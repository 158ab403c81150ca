/*
 * Answers a pull-to-refresh on the advert screen by posting an AdvertRefreshRunnable one second
 * later, passing itself so the runnable can reach the activity.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 广告界面，下拉刷新时执行
 */
class AdvertRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Package-visible so AdvertRefreshRunnable can reach the activity's refresh state.
     */
    final AdvertActivity activity;

    AdvertRefreshListener(AdvertActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onRefresh() {
        // 延迟刷新时间
        new Handler().postDelayed(new AdvertRefreshRunnable(this), 1000);
    }
}
