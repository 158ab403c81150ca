/*
 * On a pull-to-refresh, waits one second and then runs MainRefreshRunnable, which reloads the art
 * list starting from page zero.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class MainRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    @Override
    public void onRefresh() {
        // The no-argument Handler is tied to the calling thread's looper, so the runnable later
        // runs on that same thread.
        new Handler().postDelayed(new MainRefreshRunnable(this), 1000);
    }

    MainRefreshListener(FragmentMain fragmentMain) {
        mainFragment = fragmentMain;
    }

    final FragmentMain mainFragment;
}
