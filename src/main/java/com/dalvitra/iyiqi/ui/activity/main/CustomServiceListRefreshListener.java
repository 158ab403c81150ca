/*
 * On pull to refresh, waits one second, then runs CustomServiceListRefreshTask to stop the spinner
 * and reload from the first page.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class CustomServiceListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CustomServiceListActivity activity;

    CustomServiceListRefreshListener(CustomServiceListActivity customServiceListActivity) {
        this.activity = customServiceListActivity;
    }

    @Override
    public void onRefresh() {
        // A new Handler is made on each refresh and posts to the thread that calls onRefresh.
        new Handler().postDelayed(new CustomServiceListRefreshTask(this), 1000);
    }
}
