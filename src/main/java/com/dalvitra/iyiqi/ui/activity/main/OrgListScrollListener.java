/*
 * Loads the next page of organizations when the list is scrolled to its end, showing a loading
 * footer meanwhile.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.util.Log;
import android.view.View;

import com.dalvitra.iyiqi.ui.view.recyclerutils.EndlessRecyclerOnScrollListener;
import com.dalvitra.iyiqi.ui.view.recyclerutils.LoadingFooter;
import com.dalvitra.iyiqi.ui.view.recyclerutils.RecyclerLoadingUtils;

class OrgListScrollListener extends EndlessRecyclerOnScrollListener {
final FindArtsOrganizationsListActivity activity;

    OrgListScrollListener(FindArtsOrganizationsListActivity hostActivity){

           this.activity=hostActivity;
       }

       @Override
       public void onLoadNextPage(View view) {
           // The base handler runs first; the footer state then decides whether a new request goes
           // out.
           super.onLoadNextPage(view);
           LoadingFooter.State state = RecyclerLoadingUtils.getFooterState(activity.rvCustom);
           // While a request is in flight the footer stays Loading, so repeated end-of-list events
           // are ignored. OrgListCallback later sets it to Normal or TheEnd.
           if (state == LoadingFooter.State.Loading) {
               Log.d("@Cundong", "the state is Loading, just wait..");
               return;
           }

               // The Loading state set here is what the guard above checks next time.
               RecyclerLoadingUtils.showFooterState(activity,activity.rvCustom, 13, LoadingFooter.State.Loading, null);
           activity.loadNextPage();

       }
   }
