/*
 * Defers a swipe refresh on MessageActivity by one second, posting MessageRefreshTask to a Handler
 * on the current thread's looper.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class MessageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MessageActivity activity;

    MessageRefreshListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new MessageRefreshTask(this), 1000L);
    }
}
