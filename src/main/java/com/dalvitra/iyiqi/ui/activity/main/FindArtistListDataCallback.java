/*
 * Receives one page of ArtUserListBean results for FindArtistListActivity and either rebuilds or
 * extends the artist list. The static pageIndex picks the path: 1 or below replaces artists and
 * installs a new adapter and header wrapper, above 1 appends. The header wrapper is kept on the
 * activity so later pages notify it.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.callback.ResultErrorCallback;
import com.dalvitra.iyiqi.entity.ArtUserListBean;
import com.dalvitra.iyiqi.ui.view.recyclerutils.HeaderAndFooterRecyclerViewAdapter;
import com.dalvitra.iyiqi.ui.view.recyclerutils.LoadingFooter;
import com.dalvitra.iyiqi.ui.view.recyclerutils.RecyclerLoadingUtils;

import java.util.List;

class FindArtistListDataCallback implements ResultErrorCallback<List<ArtUserListBean>> {
    final FindArtistListActivity activity;

    FindArtistListDataCallback(FindArtistListActivity findArtistListActivity) {
        this.activity = findArtistListActivity;
    }

    @Override
    public void onResult(List<ArtUserListBean> artUserListBeens) {
        // Resetting the footer to Normal on success lets a waiting scroll load proceed.
        RecyclerLoadingUtils.setFooterState(activity.rvCustom, LoadingFooter.State.Normal);
        // Example: pageIndex 1 rebuilds; pageIndex 2 appends to the artists already shown.
        if (FindArtistListActivity.pageIndex > 1) {
            activity.artists.addAll(artUserListBeens);
            // Notifies the header wrapper held on the activity, where the custom list callbacks
            // notify the inner adapter.
            activity.headerAdapter.notifyItemInserted(activity.artists.size());
        } else {
            //第一次加载
            activity.artists = artUserListBeens;
            // The adapter keeps this callback so each row can reach activity.clickListener.
            activity.adapter = new FindArtistListAdapter(this, activity.context, R.layout.item_main_find, activity.artists);
            // Storing the wrapper on the activity lets the append branch notify it on later pages.
            activity.headerAdapter = new HeaderAndFooterRecyclerViewAdapter(activity.adapter);
            activity.headerAdapter.addHeaderView(activity.createHeaderView());
            activity.rvCustom.setAdapter(activity.headerAdapter);

        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Any error leaves the footer at TheEnd instead of Normal, and gives back the page number
        // it took, so the next scroll asks for the same page again.
        RecyclerLoadingUtils.setFooterState(activity.rvCustom, LoadingFooter.State.TheEnd);
        FindArtistListActivity.pageIndex--;
    }

}
