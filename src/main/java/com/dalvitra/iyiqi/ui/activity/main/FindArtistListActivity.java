/*
 * Shows a pull-to-refresh list of artists that keeps loading as it scrolls, fetched page by page
 * from ApiClient. initData sets up the list, its scroll and refresh listeners and the result
 * callback, then asks for the first page. Later pages come through loadNextPage, which advances
 * the static pageIndex. The listener and callback helpers are built with this activity, which
 * keeps artists, adapter and headerAdapter at package level. Pressing back empties the list and
 * resets the counter before finishing.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.base.adapter.recyclerview.CommonAdapter;
import com.dalvitra.iyiqi.callback.ResponseSubscriber;
import com.dalvitra.iyiqi.callback.ResultErrorCallback;
import com.dalvitra.iyiqi.entity.ArtUserListBean;
import com.dalvitra.iyiqi.http.ApiClient;
import com.dalvitra.iyiqi.ui.view.recyclerutils.EndlessRecyclerOnScrollListener;
import com.dalvitra.iyiqi.ui.view.recyclerutils.HeaderAndFooterRecyclerViewAdapter;

import java.util.List;

/**
 * 发现-找艺术家
 */

public class FindArtistListActivity extends BaseActivity {
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.rv_custom)
    RecyclerView rvCustom;
    List<ArtUserListBean> artists;
    /**
     * Static, so one counter is shared by every instance of this screen. It holds the last page
     * requested (a failed one is given back) and is reset to 0 on entry and on back.
     */
    static int pageIndex = 0;
    private ResultErrorCallback httpCallback;
    CommonAdapter adapter;
    HeaderAndFooterRecyclerViewAdapter headerAdapter;
    View.OnClickListener clickListener = new ArtistCardClickListener(this);
    /**
     * Built when the activity is constructed, before any view is bound; it is attached to the list
     * only in initData.
     */
    private EndlessRecyclerOnScrollListener scrollListener = new ArtistListScrollListener(this);


    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_artwork;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reset first because the counter is static and may still hold the last page of an earlier
        // visit.
        pageIndex = 0;
        setTitleText("找艺术家");
        showBackButton();
        rvCustom.setLayoutManager(new LinearLayoutManager(context));
        // Must be set before loadNextPage, since each request wraps the current httpCallback in a
        // new ResponseSubscriber.
        httpCallback = new FindArtistListDataCallback(this);
        rvCustom.addOnScrollListener(scrollListener);
        swipeLayout.setColorSchemeResources(R.color.colorPrimaryDark);
        swipeLayout.setOnRefreshListener(new ArtistListRefreshListener(this));
        loadNextPage();
    }

    final void loadNextPage() {
        // Pre-increment: with pageIndex at 0 the request asks for page 1 and leaves pageIndex at
        // 1, and the next call asks for page 2.
        ApiClient.getInstance().loadArtUserList(new ResponseSubscriber(httpCallback, context, false), ++pageIndex);
    }

    final View createHeaderView() {
        // Inflated without a parent, so the XML supplies no layout params; full width and a height
        // from the y484 dimension are set below.
        ImageView header = (ImageView) LayoutInflater.from(this).inflate(R.layout.custom_item_header, null);//自定义布局，用ImageView来代表
        header.setBackground(getResources().getDrawable(R.drawable.bg_find_artist));
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.y484)));
        return header;
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_image:
                // Clears the loaded items and the page counter before finishing, so the next visit
                // starts again at page 1.
                // Still null when no page has arrived.
                if (artists != null) {
                    artists.clear();
                }
                pageIndex = 0;
                finish();
                break;
        }
    }

    private void openBusinessCard(String id) {
        Intent intent = new Intent(context, BusinessCardActivity.class);
        context.startActivity(intent);
    }
}
