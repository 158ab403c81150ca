/*
 * List adapter for the online-service contact entries. CommonAdapter inflates layoutId for each
 * item and calls convert to fill it, with no per-row state and no click handling.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Context;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.adapter.ViewHolder;
import com.dalvitra.iyiqi.base.adapter.recyclerview.CommonAdapter;
import com.dalvitra.iyiqi.entity.ContactUs;

import java.util.List;

/**
 * Binds one row of item_online_service per ContactUs. The title goes to tv_name and the way to
 * tv_value.
 */
class OnlineServiceAdapter extends CommonAdapter<ContactUs> {
    final OnlineServiceLoadCallback callback;

    /**
     * The list goes straight to CommonAdapter, so the adapter shows whatever that list holds.
     */
    OnlineServiceAdapter(OnlineServiceLoadCallback callback, Context context, int layoutId, List list) {
        super(context, layoutId, list);
        this.callback = callback;
    }

    @Override
    public void convert(ViewHolder holder, ContactUs item) {
        holder.setText(R.id.tv_name, item.getTitle());
        holder.setText(R.id.tv_value, item.getWay());
    }
}
