/*
 * Pull-to-refresh handler for FragmentPersonal. It waits one second, then runs
 * PersonalRefreshRunnable on a Handler bound to the looper of the thread that calls onRefresh.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class PersonalRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final FragmentPersonal personalFragment;

    PersonalRefreshListener(FragmentPersonal personalFragment) {
        this.personalFragment = personalFragment;
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new PersonalRefreshRunnable(this), 1000L);
    }
}
