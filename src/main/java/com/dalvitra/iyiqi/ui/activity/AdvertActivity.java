/*
 * Lists adverts page by page for the stored user and lets each item be acted on. initData starts
 * the first load and wires the pull-to-refresh listener. loadAdverts sends the current page, and
 * setupRecyclerView attaches an adapter over the shared adverts list plus a scroll listener for
 * loading more. Item clicks, tag clicks, refresh and load-more are each handled by a separate
 * listener object built with this activity.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.base.adapter.recyclerview.CommonAdapter;
import com.dalvitra.iyiqi.callback.ResponseSubscriber;
import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.Advertlist;
import com.dalvitra.iyiqi.http.ApiClient;
import com.dalvitra.iyiqi.ui.view.recyclerutils.EndlessRecyclerOnScrollListener;
import com.dalvitra.iyiqi.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class AdvertActivity extends BaseActivity {

    @Bind(R.id.rv_apply)
    RecyclerView rvApply;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private ResultCallback listCallback;
    private ResultCallback dealCallback;
    CommonAdapter adapter;
    /**
     * The adapter is created over this same list, so it reads any changes made to it.
     */
    List<Advertlist> adverts = new ArrayList<>();
    int page = 1;//请求服务器的页数，默认为1
    String advertType;

    String type = "1";

    View.OnClickListener itemClickListener = new AdvertItemClickListener(this);

    View.OnClickListener dealClickListener = new AdvertTagClickListener(this);

    private EndlessRecyclerOnScrollListener scrollListener = new AdvertLoadMoreListener(this);


    @Override
    public void onViewClick(View v) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_master_apply;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showBackButton();
        setTitleText(getString(R.string.title_Advert));
        loadAdverts();
        swipeLayout.setColorSchemeResources(R.color.colorPrimaryDark);
        swipeLayout.setOnRefreshListener(new AdvertRefreshListener(this));
    }

    /**
     * 请求当前页的广告列表
     */
    public void loadAdverts() {
        listCallback = new AdvertListCallback(this);
        // The user id comes from preferences under userid, and the page goes as a string, e.g.
        // page 2 is sent as "2". The subscriber's last flag is computed from the adapter, which
        // stays null until setupRecyclerView runs.
        ApiClient.getInstance().loadAdvertList(new ResponseSubscriber<>(listCallback, this, isAdapterNull(adapter)), PreferencesUtils.getValue(this, "userid", "").toString(), page + "");
    }


    /**
     * 提交请求，结果由 dealCallback 处理；第三个参数未使用
     */
    public void dealAdvert(String advertId, String res, String position) {
        dealCallback = new AdvertSubmitCallback(this);
        // The result is handled by dealCallback, which is replaced on each call.
        ApiClient.getInstance().dealAdvert(new ResponseSubscriber<>(dealCallback, this), advertId, res);
    }


    /**
     * Calling this again builds a new adapter and adds the scroll listener once more.
     */
    public void setupRecyclerView() {
        rvApply.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdvertListAdapter(this, this, R.layout.master_apply_item, adverts);
        rvApply.setAdapter(adapter);
        rvApply.addOnScrollListener(scrollListener);
    }


}
