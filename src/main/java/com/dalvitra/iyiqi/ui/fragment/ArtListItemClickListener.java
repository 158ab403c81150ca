/*
 * Opens the detail screen for a tapped art item. The adapter position indexes artListBeans, the
 * list ArtListCallback gives the adapter, and that bean's id is passed on.
 */
package com.dalvitra.iyiqi.ui.fragment;

import com.dalvitra.iyiqi.adapter.DBaseRecyclerViewAdapter;
import com.dalvitra.iyiqi.entity.ArtListEntity;

class ArtListItemClickListener implements DBaseRecyclerViewAdapter.OnItemClickListener {
    final ArtListCallback listCallback;

    ArtListItemClickListener(ArtListCallback artListCallback) {
        this.listCallback = artListCallback;
    }

    @Override
    public void onClick(int position) {
        this.listCallback.mainFragment.startDetailActivity(this.listCallback.mainFragment.artListBeans.get(position).getId());
    }
}
