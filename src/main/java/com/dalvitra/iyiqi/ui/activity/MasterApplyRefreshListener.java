/*
 * Answers a swipe-to-refresh on MasterApplyActivity by scheduling MasterApplyRefreshTask one
 * second later on a Handler bound to the current thread's looper.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class MasterApplyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MasterApplyActivity activity;

    MasterApplyRefreshListener(MasterApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new MasterApplyRefreshTask(this), 1000L);
    }
}
