/*
 * Handles pull-to-refresh on a business card by running the reload task one second later.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class BusinessCardRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
   final BusinessCardActivity activity;

    BusinessCardRefreshListener(BusinessCardActivity hostActivity){

           this.activity=hostActivity;
       }

       @Override
       public void onRefresh() {
           // The task is posted on the looper of the thread that calls onRefresh, with a 1000 ms
           // delay.
           new Handler().postDelayed(new BusinessCardRefreshTask(this), 1000);

       }

}
