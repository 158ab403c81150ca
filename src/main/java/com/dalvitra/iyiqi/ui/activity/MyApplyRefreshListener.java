/*
 * Turns a swipe refresh on MyApplyActivity into a MyApplyRefreshTask run one second later through
 * a Handler on the current thread's looper.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class MyApplyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MyApplyActivity activity;

    MyApplyRefreshListener(MyApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new MyApplyRefreshTask(this), 1000L);
    }
}
