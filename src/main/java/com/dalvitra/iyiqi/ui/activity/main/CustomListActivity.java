/*
 * Paged list: initData resets the page counter, sets up the list, the scroll and refresh listeners
 * and the callback, then requests the first page. loadNextPage is the only place that advances the
 * counter, so pages are requested in the order 1, 2, 3. Leaving through the back button clears the
 * items and resets the counter.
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
 * 定制艺术品列表页
 */
public class CustomListActivity extends BaseActivity {
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.rv_custom)
    RecyclerView rvCustom;
    private ResultErrorCallback callback;
    private EndlessRecyclerOnScrollListener scrollListener;

    List<CustomListBean> items;
    CommonAdapter adapter;

    /**
     * Static, so a single counter is shared by every instance of this class; it holds the last
     * page number requested.
     */
    static int pageIndex;

    public CustomListActivity() {
        // Built in the constructor so it already exists when initData adds it to the list.
        this.scrollListener = new CustomListScrollListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_artwork;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //重置page
        pageIndex = 0;
        setTitleText("定制艺术品");
        showBackButton();
        rvCustom.setLayoutManager(new LinearLayoutManager(context));
        // Must be set before the loadNextPage call below, which wraps it.
        callback = new CustomListDataCallback(this);

        rvCustom.addOnScrollListener(scrollListener);
        // 顶部刷新的样式
        swipeLayout.setColorSchemeResources(R.color.colorPrimaryDark);
        // 设置下拉刷新监听器
        swipeLayout.setOnRefreshListener(new CustomListRefreshListener(this));

        loadNextPage();
    }

    /**
     * 加载定制列表信息
     */
    final void loadNextPage() {
        // Pre-increment: after the reset to 0 the first call sends page 1 and the next sends 2.
        // The counter advances even if the request later fails.
        ApiClient.getInstance().loadCustomList(new ResponseSubscriber(callback, context, false), ++pageIndex);
    }

    /**
     * 创建上边视图
     */
    final View createHeaderView() {
        // The inflated root is cast to ImageView, so this layout must have an ImageView as its
        // root.
        ImageView headerView = (ImageView) LayoutInflater.from(this).inflate(R.layout.custom_item_header, null);
        headerView.setBackground(getResources().getDrawable(R.drawable.bg_custom_artwork));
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
                // Reset on exit as well as in initData, so the next opening starts from page 1.
                pageIndex = 0;
                finish();
                break;

        }
    }


    //货币符号
    private static final String currencySymbol = "¥";
    //货币单位
    private static final String currencyUnit = "元";

    View.OnClickListener clickListener = new CustomListItemClickListener(this);
}
