/*
 * On pull to refresh, waits one second, then runs CustomListRefreshTask, which stops the spinner
 * and reloads from the first page.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class CustomListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CustomListActivity activity;

    CustomListRefreshListener(CustomListActivity customListActivity) {
        this.activity = customListActivity;
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new CustomListRefreshTask(this), 1000);
    }
}
