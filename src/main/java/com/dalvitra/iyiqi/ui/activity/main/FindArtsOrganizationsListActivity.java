/*
 * Lists organizations in a pull-to-refresh list that keeps loading as it scrolls, fetching them
 * page by page through ApiClient.loadOrgList. It follows the artist list screen step for step:
 * initData wires the scroll and refresh listeners and OrgListCallback, then requests page 1. The
 * back button empties orgs and zeroes the counter. The helper listeners and the callback are each
 * constructed with this activity.
 */
package com.dalvitra.iyiqi.ui.activity.main;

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

import java.util.List;

/**
 * 发现-演艺机构
 */

public class FindArtsOrganizationsListActivity extends BaseActivity {
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.rv_custom)
    RecyclerView rvCustom;
    /**
     * Package-level and null until a page has been stored; back clears the list rather than
     * replacing it.
     */
    List<ArtUserListBean> orgs;
    /**
     * Static, so one page counter serves every instance of this screen; it is separate from the
     * artist list's counter and is zeroed on entry and on back.
     */
    static int pageIndex = 0;
    private ResultErrorCallback httpCallback;
    CommonAdapter adapter;
    View.OnClickListener clickListener = new OrgCardClickListener(this);
    private EndlessRecyclerOnScrollListener scrollListener = new OrgListScrollListener(this);


    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_artwork;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Zeroed first so the request below asks for page 1 even if an earlier visit left the
        // static counter higher.
        pageIndex = 0;
        setTitleText("演艺机构");
        showBackButton();
        rvCustom.setLayoutManager(new LinearLayoutManager(context));
        // Assigned before the first loadNextPage, whose ResponseSubscriber captures the callback
        // current at call time.
        httpCallback = new OrgListCallback(this);
        rvCustom.addOnScrollListener(scrollListener);
        swipeLayout.setColorSchemeResources(R.color.colorPrimaryDark);
        swipeLayout.setOnRefreshListener(new OrgListRefreshListener(this));
        loadNextPage();
    }

    final void loadNextPage() {
        // Same paging as the artist list, but through loadOrgList. ++pageIndex makes the
        // first request page 1.
        ApiClient.getInstance().loadOrgList(new ResponseSubscriber(httpCallback, context, false), ++pageIndex);
    }

    final View createHeaderView() {
        // With no parent given to inflate, the view gets its size only from the params set two
        // lines below.
        ImageView header = (ImageView) LayoutInflater.from(this).inflate(R.layout.custom_item_header, null);//自定义布局，用ImageView来代表
        header.setBackground(getResources().getDrawable(R.drawable.bg_find_artorg));
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.y484)));
        return header;
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_image:
                // Resets the list and the counter before leaving, so a later visit reloads from
                // page 1.
                // Still null when no page has arrived.
                if (orgs != null) {
                    orgs.clear();
                }
                pageIndex = 0;
                finish();
                break;
        }
    }

    private void openBusinessCard(String id) {
    }
}
