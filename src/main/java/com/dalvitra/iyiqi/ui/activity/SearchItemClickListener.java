/*
 * Opens the detail screen for a tapped search result by taking the item at the clicked position
 * from the list it was built with and passing its id; long clicks are not consumed.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import com.dalvitra.iyiqi.base.adapter.recyclerview.ItemClickListener;
import com.dalvitra.iyiqi.entity.ArtSearch;

import java.util.List;

class SearchItemClickListener implements ItemClickListener {
    final SearchResultCallback callback;

    final List artSearches;

    SearchItemClickListener(SearchResultCallback callback, List list) {
        this.callback = callback;
        this.artSearches = list;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Object o, int position) {
        // The position must be a valid index into that list.
        this.callback.activity.openDetail(((ArtSearch) this.artSearches.get(position)).getId());
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
        return false;
    }
}
