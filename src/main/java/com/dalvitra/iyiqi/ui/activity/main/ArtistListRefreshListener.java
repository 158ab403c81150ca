/*
 * Handles pull-to-refresh on the artist list by running the reload task one second later.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class ArtistListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
       final FindArtistListActivity activity;

    ArtistListRefreshListener(FindArtistListActivity hostActivity){

           this.activity=hostActivity;
       }

       @Override
       public void onRefresh() {
           // new Handler() binds to the calling thread's looper, so the task runs on that same
           // thread after 1000 ms.
           new Handler().postDelayed(new ArtistListRefreshTask(this), 1000);

       }

}
