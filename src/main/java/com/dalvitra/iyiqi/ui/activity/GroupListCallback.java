/*
 * Receives one page of collected groups for CollectionActivity. When groupPage is 1, the result
 * becomes groupList and the group adapter is built with layout pageLayoutIds[2]. It is then
 * attached along with the shared scroll listener. On later pages, rows are appended and the
 * adapter is notified.
 */
package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.Groupcoll;

import java.util.List;

final class GroupListCallback implements ResultCallback<List<Groupcoll>> {

    final CollectionActivity activity;

    GroupListCallback(CollectionActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onResult(List<Groupcoll> data) {

        if (activity.groupPage == 1) {

            activity.groupList = data;

            activity.initGroupAdapter(activity.pageLayoutIds[2], activity.groupList);
            activity.groupRecycler.setAdapter(activity.groupAdapter);
            activity.groupRecycler.addOnScrollListener(activity.scrollListener);

        } else {

            // This branch needs groupList to have been set by an earlier page-1 result.
            activity.groupList.addAll(data);
            activity.groupAdapter.notifyDataSetChanged();
        }
    }
}
