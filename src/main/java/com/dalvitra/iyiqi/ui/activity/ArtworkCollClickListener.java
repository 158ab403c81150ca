/*
 * Handles taps on the artwork collection list. A short tap opens CaseDetailsActivity with the
 * tapped item's id as the "artworkid" extra, and a long press is not handled.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dalvitra.iyiqi.base.adapter.recyclerview.ItemClickListener;
import com.dalvitra.iyiqi.entity.Artworkcoll;

import java.util.List;

/**
 * Description:artwork收藏点击跳转到案例详情页面
 */

class ArtworkCollClickListener implements ItemClickListener{


    final CollectionActivity activity;
    /**
     * The tap position is used as an index into this list, so it has to match the order in which
     * the adapter shows the items.
     */
    final List items;

    ArtworkCollClickListener(CollectionActivity activity, List items) {
        this.activity = activity;
        this.items=items;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Object o, int position) {
        Intent intent = new Intent(activity, CaseDetailsActivity.class);
        intent.putExtra("artworkid", ((Artworkcoll) items.get(position)).getId());
        activity.startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
