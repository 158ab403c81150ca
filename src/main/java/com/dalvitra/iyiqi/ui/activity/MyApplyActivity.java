/*
 * Lists the current user's own applications, page by page, in the same layout the applications
 * screen uses. loadApplications requests the current page for the stored user id, and its callback
 * appends the rows to items, builds the recycler on the first success and toggles rl_empty by
 * count. Pull-to-refresh resets page and items, and scrolling to the end raises page. The listener
 * classes reach the activity through a WeakReference and do nothing once it is gone.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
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
import com.dalvitra.iyiqi.entity.Mystudentindex;
import com.dalvitra.iyiqi.http.ApiClient;
import com.dalvitra.iyiqi.ui.view.recyclerutils.EndlessRecyclerOnScrollListener;
import com.dalvitra.iyiqi.utils.PreferencesUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请列表
 */
public class MyApplyActivity extends BaseActivity {

    @Bind(R.id.rv_apply)
    RecyclerView rvApply;

    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Rows from every loaded page. The adapter is built over this list, refresh empties it and
     * each successful load appends to it.
     */
    List<Mystudentindex> items = new ArrayList<>();
    /**
     * Stays null until the first successful load, and the refresh listener checks it before
     * notifying.
     */
    CommonAdapter adapter;
    /**
     * 1-based page number, reset by refresh and incremented by load-more.
     */
    int page = 1;
    @Override
    public int getLayoutId() {
        return R.layout.activity_master_apply;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showBackButton();
        setTitleText("拜师申请");
        // Requests page 1. Recycler setup waits for its response.
        loadApplications();
        swipeLayout.setColorSchemeResources(R.color.colorPrimaryDark);
        swipeLayout.setOnRefreshListener(new RefreshListener(this));
    }

    /**
     * Clears the list and notifies the adapter before reloading page 1, so old rows are not shown
     * while the request runs.
     */
    private static class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        private final WeakReference<MyApplyActivity> weakReference;
        RefreshListener(MyApplyActivity activity){
            weakReference = new WeakReference<>(activity);
        }
        @Override
        public void onRefresh() {
            MyApplyActivity activity = weakReference.get();
            if(activity == null)    return;
            activity.page = 1;
            activity.items.clear();
            if (activity.adapter != null) {
                activity.adapter.notifyDataSetChanged();
            }
            activity.loadApplications();
        }
    }

    /**
     * Attached only in initRecycler, so it starts firing after the first page has loaded. It
     * requests another page on every call, whatever the size of the last one.
     */
    private static class LoadMoreListener extends EndlessRecyclerOnScrollListener{

        private final WeakReference<MyApplyActivity> weakReference;
        LoadMoreListener(MyApplyActivity activity){
            weakReference = new WeakReference<>(activity);
        }
        @Override
        public void onLoadNextPage(View view) {
            MyApplyActivity activity = weakReference.get();
            if(activity == null)    return;
            // For example, page 1 requests page 2. The adapter is notified in onSuccess
            // once the new rows arrive.
            activity.page++;
            activity.loadApplications();
        }
    }


    /**
     * 根据 page 获取我的申请列表
     */
    private ResultCallback listListener;
    /**
     * Replaces listListener with a new callback, then requests the current page. Results are
     * appended, so starting over requires clearing items first.
     */
    public void loadApplications() {
        listListener = new BaseResultCallback<MyApplyActivity, List<Mystudentindex>>(this) {
            @Override
            public void onSuccess(List<Mystudentindex> response) {
                if (adapter == null) {
                    initRecycler();
                }
                // Stops the spinner whichever path triggered the load.
                swipeLayout.setRefreshing(false);
                if (response != null) {
                    items.addAll(response);
                }
                // The count decides the empty view: 0 rows shows rl_empty and any row hides it.
                if (items.size() == 0) {
                    findViewById(R.id.rl_empty).setVisibility(View.VISIBLE);
                }else {
                    findViewById(R.id.rl_empty).setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }
        };
        // The page is sent as a string, e.g. "1". The user id defaults to an empty string.
        ApiClient.getInstance().loadTeacherIndex(new ResponseSubscriber<>(listListener, this, isAdapterNull(adapter)),
                PreferencesUtils.getValue(this, "userid", "").toString(), page + "");
    }

    /**
     * Must run once, because each call adds a scroll listener. onSuccess calls it only while
     * adapter is null.
     */
    public void initRecycler(){
        rvApply.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyApplyAdapter(this, this, R.layout.my_apply_item, items);
        rvApply.setAdapter(adapter);
        rvApply.addOnScrollListener(scrollListener);
    }

    /**
     * Exists from construction, so initRecycler can attach it at any time.
     */
    private EndlessRecyclerOnScrollListener scrollListener = new LoadMoreListener(this);

    /**
     * The adapter receives this listener. The clicked view's tag must hold the teacher id.
     */
    View.OnClickListener viewClickListener = new MyApplyItemClickListener(this);
    /**
     * Opens the detail screen for the tapped row. The view's tag must be non-null, because its
     * toString is sent as the "studentid" extra.
     */
    private static class ItemClickListener implements View.OnClickListener {

        private final WeakReference<MyApplyActivity> weakReference;
        ItemClickListener(MyApplyActivity activity){
            weakReference = new WeakReference<>(activity);
        }
        @Override
        public void onClick(View v) {
            MyApplyActivity activity = weakReference.get();
            if(activity == null)    return;
            Intent intent = new Intent(activity, MystudentinfoActivity.class);
            intent.putExtra("studentid",v.getTag().toString());
            activity.startActivity(intent);
        }
    }
    @Override
    public void onViewClick(View view) {

    }

}
