/*
 * Handles taps on the group collection list. A short tap opens NoteinfoActivity with the item's id
 * as the "clickId" extra, and a long press is not handled.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dalvitra.iyiqi.base.adapter.recyclerview.ItemClickListener;
import com.dalvitra.iyiqi.entity.Groupcoll;

import java.util.List;

/**
 * Description:笔记收藏点击跳转到详情页
 */

class GroupCollClickListener implements ItemClickListener{

    final CollectionActivity activity;
    /**
     * The tap position indexes into this list, so it must stay in step with the adapter's data.
     */
    final List items;

    GroupCollClickListener(CollectionActivity activity, List items) {
        this.activity = activity;
        this.items=items;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Object o, int position) {
        Intent intent = new Intent(activity, NoteinfoActivity.class);//跳转到详情
        intent.putExtra("clickId", ((Groupcoll) items.get(position)).getId());
        activity.startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
