package com.dalvitra.iyiqi.ui.view.recyclerutils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Calls onLoadNextPage when a scroll towards the end brings the list's last row into view.
 */
public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if ((dx > 0 || dy > 0) && layoutManager instanceof LinearLayoutManager) {
            int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            if (layoutManager.getItemCount() > 0 && lastVisible >= layoutManager.getItemCount() - 1) {
                onLoadNextPage(recyclerView);
            }
        }
    }

    public void onLoadNextPage(View view) {
    }
}
