/*
 * Handles each page of organizations from the server. A success resets the footer to Normal, then
 * either appends to the shared list or, on the first page, makes the result the list and builds a
 * new adapter with a header. An error ends paging.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.view.View;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.callback.ResultErrorCallback;
import com.dalvitra.iyiqi.entity.ArtUserListBean;
import com.dalvitra.iyiqi.ui.view.recyclerutils.HeaderAndFooterRecyclerViewAdapter;
import com.dalvitra.iyiqi.ui.view.recyclerutils.LoadingFooter;
import com.dalvitra.iyiqi.ui.view.recyclerutils.RecyclerLoadingUtils;

import java.util.List;

class OrgListCallback implements ResultErrorCallback<List<ArtUserListBean>> {
  final FindArtsOrganizationsListActivity activity;

    OrgListCallback(FindArtsOrganizationsListActivity hostActivity) {

        this.activity = hostActivity;
    }

    @Override
    public void onResult(List<ArtUserListBean> result) {
        RecyclerLoadingUtils.setFooterState(activity.rvCustom,LoadingFooter.State.Normal);
        // pageIndex is static; a value of 1 or less counts as a fresh load, such as the first page
        // after refresh resets it to 0.
        if (FindArtsOrganizationsListActivity.pageIndex > 1) {
            activity.orgs.addAll(result);
            // The position passed is the new list size, after the append.
            activity.adapter.notifyItemInserted(activity.orgs.size());
        } else {
            // The result list itself becomes the activity's list, so later pages are added into
            // it.
            activity.orgs = result;
            activity.adapter = new OrgListAdapter(this, activity.context, R.layout.item_main_find, activity.orgs);

            HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(activity.adapter);
            View headerView = activity.createHeaderView();
            adapter.addHeaderView(headerView);

            // Setting a new adapter drops the old rows and header, which is how a refresh clears
            // the list.
            activity.rvCustom.setAdapter(adapter);


        }


    }

    @Override
    public void onError(Throwable e) {
        // Any error ends paging by showing the end footer, and gives back the page number it took,
        // so the next scroll asks for the same page again.
        RecyclerLoadingUtils.setFooterState(activity.rvCustom, LoadingFooter.State.TheEnd);
        FindArtsOrganizationsListActivity.pageIndex--;
    }
}
