/*
 * Receives each page of the art list for FragmentMain and builds or updates the screen from it.
 * The first success, while artAdapter is still null, creates the adapter, the banner header and
 * the recycler wiring, and requests the custom list. Later results either replace the items on
 * page 1 or append them, then reset the refresh and load-more indicators. requestPage holds the
 * page that was just asked for, and onError steps it back.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.view.View;

import com.dalvitra.iyiqi.adapter.DRecyclerViewAdapter;
import com.dalvitra.iyiqi.callback.ResultErrorCallback;
import com.dalvitra.iyiqi.entity.ArtListEntity;

class ArtListCallback implements ResultErrorCallback<ArtListEntity> {
    final FragmentMain mainFragment;

    ArtListCallback(FragmentMain mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onResult(ArtListEntity artListEntity) {
        // A success after an earlier failure hides the error view and brings the tabs back.
        if (this.mainFragment.llNetworkerror.getVisibility() == View.VISIBLE) {
            this.mainFragment.llNetworkerror.setVisibility(View.GONE);
            this.mainFragment.tabs.setVisibility(View.VISIBLE);
        }
        // A null adapter marks the first successful load, so the views below are built only once.
        if (this.mainFragment.artAdapter == null) {
            this.mainFragment.requestCustomList();
            // The top banner pictures are taken only from page 1.
            if (this.mainFragment.requestPage == 1) {
                this.mainFragment.topPics = artListEntity.getPics();
            }
            this.mainFragment.artListBeans = artListEntity.getList();
            // ArtAdapter is an inner class of FragmentMain, hence the qualified new.
            this.mainFragment.artAdapter = this.mainFragment.new ArtAdapter(this.mainFragment.artListBeans, this.mainFragment.context);
            this.mainFragment.artAdapter.setItemClickListener(new ArtListItemClickListener(this));
            this.mainFragment.recyclerAdapter = new DRecyclerViewAdapter(this.mainFragment.artAdapter, true);
            this.mainFragment.initViews();
            this.mainFragment.initTopBanner();
            // The banner is added as a header before the adapter reaches autoRecycler, so it sits
            // above the first item.
            this.mainFragment.recyclerAdapter.addHeaderView(this.mainFragment.bannerTop);
            this.mainFragment.setupTopBanner();
            this.mainFragment.resumeTopBanner();
            this.mainFragment.autoRecycler.setAdapter(this.mainFragment.recyclerAdapter);
        } else {
            // Page 1 with an adapter already built replaces the items instead of adding to them,
            // and also asks for the custom list again.
            if (1 == this.mainFragment.requestPage) {
                this.mainFragment.artListBeans.clear();
                this.mainFragment.artListBeans.addAll(artListEntity.getList());
                this.mainFragment.requestCustomList();
            } else {
                this.mainFragment.artListBeans.addAll(artListEntity.getList());
            }
            // refreshItems runs after the list changes so that the wrapping adapter shows the new
            // items.
            this.mainFragment.recyclerAdapter.refreshItems();
            if (this.mainFragment.refreshLayout.isRefreshing()) {
                this.mainFragment.refreshLayout.setRefreshing(false);
            }
            this.mainFragment.autoLoadView.setLoadingState(null);
            // flag is reset to false before reserved runs, after every page that follows the
            // first.
            this.mainFragment.flag = false;
            this.mainFragment.reserved();
        }
    }

    @Override
    public void onError(Throwable ex) {
        // The error view only replaces an empty screen; once a list exists, failures leave it
        // shown, stop the refresh spinner and let the next scroll load again. The failed page's
        // number is given back, so that load asks for the same page.
        if (this.mainFragment.artAdapter == null) {
            this.mainFragment.llNetworkerror.setVisibility(View.VISIBLE);
            this.mainFragment.tabs.setVisibility(View.GONE);
        } else {
            if (this.mainFragment.refreshLayout.isRefreshing()) {
                this.mainFragment.refreshLayout.setRefreshing(false);
            }
            this.mainFragment.autoLoadView.setLoadingState(null);
        }
        this.mainFragment.requestPage--;
    }
}
