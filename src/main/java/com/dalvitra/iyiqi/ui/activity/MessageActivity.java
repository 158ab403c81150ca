/*
 * Shows the user's messages in a paged RecyclerView with pull-to-refresh. loadMessages requests
 * the current page for the stored user id and appends the result to items. The first successful
 * response builds the recycler and attaches the scroll listener. Refresh resets page and items
 * before reloading, and load-more raises page only when every page so far came back full.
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
import com.dalvitra.iyiqi.entity.MessagePush;
import com.dalvitra.iyiqi.http.ApiClient;
import com.dalvitra.iyiqi.ui.view.recyclerutils.EndlessRecyclerOnScrollListener;
import com.dalvitra.iyiqi.utils.PreferencesUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 */
public class MessageActivity extends BaseActivity {

    @Bind(R.id.rv_apply)
    RecyclerView rvApply;

    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Messages from all loaded pages in order. The load-more check compares this list's size
     * against page.
     */
    List<MessagePush> items = new ArrayList<>();
    CommonAdapter adapter;
    /**
     * 1-based page counter. Refresh sets it to 1 and load-more adds one before it requests the
     * next page.
     */
    int page = 1;
    String title;
    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showBackButton();
        setTitleText("消息");
        // Loads page 1 first. The list views are configured inside the response callback.
        loadMessages();
        swipeLayout.setColorSchemeResources(R.color.colorPrimaryDark);
        swipeLayout.setOnRefreshListener(new RefreshListener(this));
    }

    /**
     * Restarts paging: page 1, an emptied list, then an adapter notify so the stale rows disappear
     * before the reload.
     */
    private static class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        private final WeakReference<MessageActivity> weakReference;
        RefreshListener(MessageActivity activity){
            weakReference = new WeakReference<>(activity);
        }
        @Override
        public void onRefresh() {
            MessageActivity activity = weakReference.get();
            if(activity == null)    return;
            activity.page = 1;
            activity.items.clear();
            if (activity.adapter != null) {
                activity.adapter.notifyDataSetChanged();
            }
            activity.loadMessages();
        }
    }

    private static class LoadMoreListener extends EndlessRecyclerOnScrollListener{

        private final WeakReference<MessageActivity> weakReference;
        LoadMoreListener(MessageActivity activity){
            weakReference = new WeakReference<>(activity);
        }
        @Override
        public void onLoadNextPage(View view) {
            // Worked check: at page 2, 26 rows pass (26 < 26 is false) and page 3 is requested,
            // while 20 rows return here.
            MessageActivity activity = weakReference.get();
            // Only a full last page (13 rows each) asks for the next one.
            if(activity == null || activity.items.size() < 13 * activity.page)    return;
            // The page grows by one. For example, page 2 loads page 3 next.
            activity.page++;
            activity.loadMessages();
        }
    }

    /**
     * 消息列表
     */
    private ResultCallback listListener;
    /**
     * Each call builds a new callback and requests the current page. A success appends the rows,
     * so a reload must clear items first.
     */
    public void loadMessages() {
        listListener = new BaseResultCallback<MessageActivity, List<MessagePush>>(this) {
            @Override
            public void onSuccess(List<MessagePush> response) {
                if (adapter == null) {
                    // The first success creates the adapter and attaches the load-more listener.
                    initRecycler();
                }
                swipeLayout.setRefreshing(false);
                if (response != null) {
                    items.addAll(response);
                }
                // The empty view depends on the total count alone: 0 rows shows rl_empty and any
                // row hides it.
                if (items.size() == 0) {
                    findViewById(R.id.rl_empty).setVisibility(View.VISIBLE);
                }else {
                    findViewById(R.id.rl_empty).setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }
        };
        // The page goes out as text, so page 2 becomes "2". The user id defaults to an empty
        // string when none is stored.
        ApiClient.getInstance().loadMessagePush(new ResponseSubscriber<>(listListener, this, isAdapterNull(adapter)),
                PreferencesUtils.getValue(this, "userid", "").toString(), page + "");
    }

    /**
     * Must run only once, because a second call would add another scroll listener. onSuccess calls
     * it only while adapter is null.
     */
    public void initRecycler(){
        rvApply.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter(this, this, R.layout.item_message, items);
        rvApply.setAdapter(adapter);
        rvApply.addOnScrollListener(scrollListener);
    }

    private EndlessRecyclerOnScrollListener scrollListener = new LoadMoreListener(this);

    @Override
    public void onViewClick(View view) {

    }

}
