/*
 * Loads the next page of group posts once the list has been scrolled to its end, unless a load is
 * already under way.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.util.Log;
import android.view.View;

import com.dalvitra.iyiqi.ui.view.recyclerutils.EndlessRecyclerOnScrollListener;
import com.dalvitra.iyiqi.ui.view.recyclerutils.LoadingFooter;
import com.dalvitra.iyiqi.ui.view.recyclerutils.RecyclerLoadingUtils;

class GroupListScrollListener extends EndlessRecyclerOnScrollListener {
    @Override
    public void onLoadNextPage(View view) {
        super.onLoadNextPage(view);
        // The footer state serves as the in-flight flag. While it shows Loading, further scroll
        // events are ignored, so only one page is requested at a time.
        if (RecyclerLoadingUtils.getFooterState(groupList.rvList) == LoadingFooter.State.Loading) {
            Log.d("@Cundong", "the state is Loading, just wait..");
            return;
        }
        // The footer is set to Loading before loadNotes is called, so the check above keeps
        // blocking until that state changes.
        RecyclerLoadingUtils.showFooterState(groupList.getActivity(), groupList.rvList, 13, LoadingFooter.State.Loading, null);
        groupList.loadNotes();
    }

    GroupListScrollListener(FragmentGroupList fragmentGroupList) {
        groupList = fragmentGroupList;
    }

    final FragmentGroupList groupList;

}
