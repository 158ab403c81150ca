/*
 * Finishes an organization-list refresh: it stops the spinner and reloads the list from its first
 * page.
 */
package com.dalvitra.iyiqi.ui.activity.main;

class OrgListRefreshTask implements Runnable {
   final OrgListRefreshListener refreshListener;

    OrgListRefreshTask(OrgListRefreshListener listener){

           this.refreshListener=listener;
       }

       @Override
       public void run() {
           // If the swipe layout is gone, the reload is skipped too.
           if (refreshListener.activity.swipeLayout != null) {
               refreshListener.activity.swipeLayout.setRefreshing(false);
               // Resetting the static pageIndex to 0 makes OrgListCallback replace the list
               // instead of appending.
               FindArtsOrganizationsListActivity.pageIndex = 0;
               refreshListener.activity.loadNextPage();

           }
       }
   }
