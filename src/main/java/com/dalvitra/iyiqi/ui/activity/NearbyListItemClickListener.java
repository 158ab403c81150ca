/*
 * Every tap starts NearbyListDetailActivity with no extras, so parent, view, item and position are
 * all ignored and every row opens the same screen; long presses are left unhandled.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dalvitra.iyiqi.base.adapter.recyclerview.ItemClickListener;

/**
 * Opens the detail page of a tapped nearby row.
 */
class NearbyListItemClickListener implements ItemClickListener {
    final NearbyListActivity activity;

    NearbyListItemClickListener(NearbyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Object o, int position) {
        activity.startActivity(new Intent(activity.context, NearbyListDetailActivity.class));
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
        // Returning false tells the caller the long press was not consumed.
        return false;
    }
}
