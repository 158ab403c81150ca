/*
 * Receives one page of adverts for AdvertActivity and either starts the list or extends it,
 * depending on the activity's page counter.
 */
package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.Advertlist;

import java.util.List;

class AdvertListCallback implements ResultCallback<List<Advertlist>> {
    final AdvertActivity activity;

    AdvertListCallback(AdvertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<Advertlist> advertlists) {
        // Page 1 replaces the list with the received one and rebuilds the recycler view, while any
        // later page is appended to that list in place.
        if (activity.page == 1) {
            activity.adverts = advertlists;
            activity.setupRecyclerView();
        } else {
            activity.adverts.addAll(advertlists);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
