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
 * but loads through loadCustomListAlt with its own header image.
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
     * Shared by every instance because it is static. It starts at 0, and each request increments
     * it before sending, so page 1 is requested first.
     */
    static int pageIndex;

    public CustomServiceListActivity() {
        // Created before initData runs, so it is ready to attach to the list.
        this.scrollListener = new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore(int current_page) {
                initTitleViews();
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_artwork;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //重置page
        pageIndex = 0;
        setTitle2("定制服务");
        showBackButton();
        rvCustom.setLayoutManager(new LinearLayoutManager(context));
        callback = new ResultErrorCallback<List<CustomListBean>>(context) {

            @Override
            public void success(List<CustomListBean> objects) {
                super.success(objects);

                // An empty response shows a toast and leaves any loaded rows in place.
                if (objects.isEmpty()) {
                    showToast("抱歉，暂时还没有数据");
                    return;
                }


                // The first page builds the list, header and adapter. Every later page appends to
                // the same list.
                if (pageIndex == 1) {
                    items = new ArrayList<>();
                    items.addAll(objects);

                    addHeader(rvCustom, createHeaderView());
                    removeFooters();
                    adapter = new CommonAdapter<CustomListBean>(mInflater, items, R.layout.custom_item, rvCustom, new ImageLoader()) {
                        @Override
                        public void convert(IViewHolder holder, CustomListBean object) {
                            super.convert(holder, object);
                            holder.setText(R.id.tv_item_name, object.getConttile());
                            // Formats as symbol, amount, unit: a paymoney of 50 reads "¥50元".
                            holder.setText(R.id.tv_money, currencySymbol + object.getPaymoney() + currencyUnit);
                            SimpleDraweeView draweeView = (SimpleDraweeView) holder.getView(R.id.iv_artwork);
                            ImageLoader.loadImage(draweeView, Uri.parse(object.getPic()));
                            View view = holder.getView(R.id.item_custom);
                            view.setTag(holder.getAdapterPosition());
                            view.setOnClickListener(clickListener);
                        }
                    };
                    rvCustom.setAdapter(adapter);
                    return;
                }
                // For 8 rows already shown plus 8 new ones, size is 16 and the inserted range is 8
                // items starting at 16 − 8 = 8.
                items.addAll(objects);
                //追加数据时只通知新增的范围
                adapter.notifyItemRangeInserted(items.size() - objects.size(), objects.size());
            }

            @Override
            protected void fail(List<CustomListBean> objects, String errorEvent, String message) {
                super.fail(objects, errorEvent, message);
                swipeLayout.setRefreshing(false);
            }
        };

        rvCustom.a(scrollListener);
        // 顶部刷新的样式
        swipeLayout.setColorSchemeResources(R.color.colorPrimaryDark);
        // 设置下拉刷新监听器
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Requests the next page number, since pageIndex is not reset before reloading.
            @Override
            public void onRefresh() {
                // 加载数据
                initTitleViews();
            }
        });
        initTitleViews();
    }

    /**
     * 加载定制服务列表信息
     */
    final void initTitleViews() {
        // The increment happens before the call, so the value sent matches the pageIndex that
        // success reads.
        ApiClient.getInstance().loadCustomListAlt(new ResponseSubscriber(callback, context, false), ++pageIndex);
    }

    /**
     * 创建上边视图
     */
    final View createHeaderView() {
        // custom_item_header must have an ImageView as its root for this cast.
        ImageView headerView = (ImageView) LayoutInflater.from(this).inflate(R.layout.custom_item_header, null);
        headerView.setBackground(getResources().getDrawable(R.drawable.bg_custom_service));
        headerView.setLayoutParams(new ViewGroup.LayoutParams(-1, (int) getResources().getDimension(R.dimen.y484)));
        return headerView;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left_image:
                items.clear();
                // Cleared on back because the static page number outlives this screen.
                pageIndex = 0;
                finish();
                break;
        }
    }


    //货币符号
    private static final String currencySymbol = "¥";
    //货币单位
    private static final String currencyUnit = "元";

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_custom:
                    // The adapter position set on the row in convert.
                    int position = (int) v.getTag();
                    screenLink(position);
                    break;
            }

        }
    };
}
