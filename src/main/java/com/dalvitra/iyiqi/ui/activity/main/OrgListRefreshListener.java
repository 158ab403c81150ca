/*
 * Handles pull-to-refresh on the organization list by running the reload task one second later.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class OrgListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
       final FindArtsOrganizationsListActivity activity;

    OrgListRefreshListener(FindArtsOrganizationsListActivity hostActivity) {

        this.activity = hostActivity;
}

       @Override
       public void onRefresh() {
           // new Handler() uses the calling thread's looper, so the task runs there after 1000 ms.
           new Handler().postDelayed(new OrgListRefreshTask(this), 1000);

       }

}
