/*
 * Fills MyApplyActivity with a page of applications: when page is 1 the list is replaced and
 * initRecycler runs, otherwise the new items are added to the end and the adapter notified.
 */
package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.Mystudentindex;

import java.util.List;

class MyApplyListCallback implements ResultCallback<List<Mystudentindex>> {
    final MyApplyActivity activity;

    MyApplyListCallback(MyApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<Mystudentindex> mystudentindices) {
        if (activity.page == 1) {
            activity.items = mystudentindices;
            activity.initRecycler();
        } else {
            activity.items.addAll(mystudentindices);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
