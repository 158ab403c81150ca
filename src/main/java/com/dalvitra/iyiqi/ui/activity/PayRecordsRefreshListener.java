/*
 * On pull-to-refresh, schedules PayRecordsRefreshTask one second later on a Handler bound to the
 * calling thread's looper; that task does the actual reload.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class PayRecordsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final PayRecordsActivity activity;

    PayRecordsRefreshListener(PayRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new PayRecordsRefreshTask(this), 1000L);
    }
}
