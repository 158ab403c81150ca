/*
 * Builds the online-service list once the contact entries arrive: a vertical LinearLayoutManager
 * and a fresh adapter over the received list are set on the activity's RecyclerView.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.ContactUs;

import java.util.List;

class OnlineServiceLoadCallback implements ResultCallback<List<ContactUs>> {
    final OnlineServiceActivity activity;

    OnlineServiceLoadCallback(OnlineServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<ContactUs> contactUs) {
        this.activity.rvService.setLayoutManager(new LinearLayoutManager(this.activity.context));
        // Each call replaces the adapter, so a repeated load redraws the whole list.
        this.activity.rvService.setAdapter(new OnlineServiceAdapter(this, this.activity.context, R.layout.item_online_service, contactUs));
    }
}
