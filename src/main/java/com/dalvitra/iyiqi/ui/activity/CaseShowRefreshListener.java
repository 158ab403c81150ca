/*
 * On pull-to-refresh, waits one second on the current thread's looper and then runs
 * CaseShowRefreshTask.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Description: 刷新work
 */
class CaseShowRefreshListener implements SwipeRefreshLayout.OnRefreshListener{
    final CaseShowActivity activity;

    CaseShowRefreshListener(CaseShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new CaseShowRefreshTask(this), 1000);
    }
}
