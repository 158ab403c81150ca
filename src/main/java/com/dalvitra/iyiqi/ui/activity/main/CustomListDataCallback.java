/*
 * Receives one page of CustomListBean results for CustomListActivity and either rebuilds or
 * extends the list. The static pageIndex picks the path: 1 or below replaces items and installs a
 * new adapter wrapped with a header, above 1 appends to the items already shown.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.callback.ResultErrorCallback;
import com.dalvitra.iyiqi.entity.CustomListBean;
import com.dalvitra.iyiqi.ui.view.recyclerutils.HeaderAndFooterRecyclerViewAdapter;
import com.dalvitra.iyiqi.ui.view.recyclerutils.LoadingFooter;
import com.dalvitra.iyiqi.ui.view.recyclerutils.RecyclerLoadingUtils;

import java.util.List;

class CustomListDataCallback implements ResultErrorCallback<List<CustomListBean>> {
    final CustomListActivity activity;

    CustomListDataCallback(CustomListActivity customListActivity) {
        this.activity = customListActivity;
    }

    @Override
    public void onResult(List<CustomListBean> beans) {
        // Resetting the footer to Normal on success lets the scroll listener's Loading check pass
        // again.
        RecyclerLoadingUtils.setFooterState(activity.rvCustom, LoadingFooter.State.Normal);
        // Example: pageIndex 1 (or 0) takes the rebuild branch; pageIndex 2 appends.
        if (CustomListActivity.pageIndex > 1) {
            // Appends to the same list the adapter was built with, so no new adapter is needed.
            activity.items.addAll(beans);
            activity.adapter.notifyItemInserted(activity.items.size());
        } else {
            //第一次加载
            activity.items = beans;
            // The adapter keeps this callback so each row can reach activity.clickListener.
            activity.adapter = new CustomListAdapter(this, activity.context, R.layout.item_main_custom, activity.items);
            HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(activity.adapter);
            // A new header view is made on each rebuild, including after a pull to refresh.
            headerAndFooterRecyclerViewAdapter.addHeaderView(activity.createHeaderView());
            activity.rvCustom.setAdapter(headerAndFooterRecyclerViewAdapter);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Any error leaves the footer at TheEnd instead of Normal, and gives back the page number
        // it took, so the next scroll asks for the same page again.
        RecyclerLoadingUtils.setFooterState(activity.rvCustom, LoadingFooter.State.TheEnd);
        CustomListActivity.pageIndex--;
    }
}
