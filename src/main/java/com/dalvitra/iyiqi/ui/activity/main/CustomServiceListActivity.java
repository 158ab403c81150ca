/*
 * initData resets the page counter, wires the list, the scroll listener, the refresh listener and
 * the callback, then asks for page 1. loadNextPage is the only place that advances the counter, so
 * requests go out as pages 1, 2, 3 in order. The back button clears the loaded items and resets
 * the counter before closing.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.base.adapter.recyclerview.CommonAdapter;
import com.dalvitra.iyiqi.callback.ResponseSubscriber;
import com.dalvitra.iyiqi.callback.ResultErrorCallback;
import com.dalvitra.iyiqi.entity.CustomListBean;
import com.dalvitra.iyiqi.http.ApiClient;
import com.dalvitra.iyiqi.ui.view.recyclerutils.EndlessRecyclerOnScrollListener;
import com.dalvitra.iyiqi.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of custom services. It uses the same layout and item view as the custom artwork list,
 * but loads through loadArtServerList with its own header image.
 */
public class CustomServiceListActivity extends BaseActivity {

    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.rv_custom)
    RecyclerView rvCustom;
    private ResultErrorCallback callback;
    private EndlessRecyclerOnScrollListener scrollListener;

    List<CustomListBean> items;
    CommonAdapter adapter;

    /**
     * Static and separate from the artwork list's counter; shared by all instances of this class
     * and holding the last page requested.
     */
    static int pageIndex;

    public CustomServiceListActivity() {
        // Created here so that initData can attach it to the list.
        this.scrollListener = new CustomServiceListScrollListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_artwork;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //重置page
        pageIndex = 0;
        setTitleText("定制服务");
        showBackButton();
        rvCustom.setLayoutManager(new LinearLayoutManager(context));
        // Set before the first load below, which wraps it.
        callback = new CustomServiceListDataCallback(this);

        rvCustom.addOnScrollListener(scrollListener);
        // 顶部刷新的样式
        swipeLayout.setColorSchemeResources(R.color.colorPrimaryDark);
        // 设置下拉刷新监听器
        swipeLayout.setOnRefreshListener(new CustomServiceListRefreshListener(this));
        loadNextPage();
    }

    /**
     * 加载定制服务列表信息
     */
    final void loadNextPage() {
        // ++pageIndex moves the counter before sending: the reset 0 becomes page 1 on the first
        // call and 2 on the next, whether or not a request succeeds.
        ApiClient.getInstance().loadArtServerList(new ResponseSubscriber(callback, context, false), ++pageIndex);
    }

    /**
     * 创建上边视图
     */
    final View createHeaderView() {
        // The inflated root is cast to ImageView, so this layout needs an ImageView as its root;
        // only the background drawable differs from the artwork list's header.
        ImageView headerView = (ImageView) LayoutInflater.from(this).inflate(R.layout.custom_item_header, null);
        headerView.setBackground(getResources().getDrawable(R.drawable.bg_custom_service));
        // Height comes from the y484 dimension.
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.y484)));
        return headerView;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left_image:
                // Still null when no page has arrived.
                if (items != null) {
                    items.clear();
                }
                // Reset on exit as well as in initData, so a reopened screen begins again at page
                // 1.
                pageIndex = 0;
                finish();
                break;
        }
    }


    //货币符号
    private static final String currencySymbol = "¥";
    //货币单位
    private static final String currencyUnit = "元";

    View.OnClickListener clickListener = new CustomServiceListItemClickListener(this);
}
