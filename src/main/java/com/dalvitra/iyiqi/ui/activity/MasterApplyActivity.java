/*
 * Shows a paged list of applications in a RecyclerView with pull-to-refresh and load-more.
 * loadApplications requests the page held in page for the stored user id, and its callback appends
 * the rows to items and notifies the adapter. Refresh resets page to 1 and empties items before
 * reloading, and scrolling to the end raises page and requests the next batch. The recycler,
 * adapter and scroll listener are set up on the first successful response. Each listener class
 * holds the activity through a WeakReference and returns early once the activity is gone.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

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
 * 拜师申请
 */
public class MasterApplyActivity extends BaseActivity {

    @Bind(R.id.rv_apply)
    RecyclerView rvApply;

    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Rows gathered across every loaded page. The adapter is built over this list, refresh clears
     * it and each successful load appends to it.
     */
    List<Mystudentindex> items = new ArrayList<>();
    /**
     * Null until the first successful load calls initRecycler, so the refresh listener and
     * onSuccess both check it before use.
     */
    CommonAdapter adapter;
    /**
     * 1-based page number, sent as text. Refresh sets it back to 1 and load-more adds one before
     * each request.
     */
    int page = 1;
    /**
     * Starts as "1", which makes the empty-view check in onSuccess show or hide rl_empty on every
     * load.
     */
    String title, status = "1";
    @Override
    public int getLayoutId() {
        return R.layout.activity_master_apply;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showBackButton();
        setTitleText("拜师申请");
        // Asks for page 1 right away. The list views are only configured once that response
        // arrives.
        loadApplications();
        swipeLayout.setColorSchemeResources(R.color.colorPrimaryDark);
        swipeLayout.setOnRefreshListener(new RefreshListener(this));
    }

    /**
     * Pull-to-refresh handler. It restarts paging from page 1 with an emptied list and notifies
     * the adapter right after the clear, so the RecyclerView no longer shows the old rows while
     * the reload is in flight.
     */
    private static class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        private final WeakReference<MasterApplyActivity> weakReference;
        RefreshListener(MasterApplyActivity activity){
            weakReference = new WeakReference<>(activity);
        }
        @Override
        public void onRefresh() {
            MasterApplyActivity activity = weakReference.get();
            // The WeakReference lets this listener outlive the activity without keeping it alive.
            // A collected activity means there is nothing left to refresh.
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
     * Attached to rvApply only inside initRecycler, so it cannot fire before the first page has
     * loaded.
     */
    private static class LoadMoreListener extends EndlessRecyclerOnScrollListener{

        private final WeakReference<MasterApplyActivity> weakReference;
        LoadMoreListener(MasterApplyActivity activity){
            weakReference = new WeakReference<>(activity);
        }
        @Override
        public void onLoadNextPage(View view) {
            MasterApplyActivity activity = weakReference.get();
            if(activity == null)    return;
            // The page advances by one. For example, page 1 requests page 2.
            activity.page++;
            activity.loadApplications();
        }
    }

    /**
     * 根据 page 获取申请列表
     */
    private ResultCallback listListener;
    /**
     * Builds a new callback on each call and requests the current page. Rows are appended and
     * never replace earlier pages, so a caller that wants a fresh list must clear items first, as
     * the refresh listener does.
     */
    public void loadApplications() {
        listListener = new BaseResultCallback<MasterApplyActivity, List<Mystudentindex>>(this) {
            @Override
            public void onSuccess(List<Mystudentindex> response) {
                if (adapter == null) {
                    // On the first success this builds the recycler, which also attaches the
                    // load-more listener.
                    initRecycler();
                }
                // Stops the refresh spinner whether this load came from pull-to-refresh or from
                // load-more.
                swipeLayout.setRefreshing(false);
                if (response != null) {
                    items.addAll(response);
                }
                // With status "1", a total of 0 rows after the load shows rl_empty, and any rows
                // hide it. For example, an empty first page shows it and a 5-row page hides it.
                if (items.size() == 0 && (status.isEmpty() || status.equals("1"))) {
                    findViewById(R.id.rl_empty).setVisibility(View.VISIBLE);
                } else if (status.equals("1")) {
                    findViewById(R.id.rl_empty).setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }
        };
        // The page goes out as a string, so page 3 becomes "3". The user id is read from
        // preferences and defaults to an empty string.
        ApiClient.getInstance().loadStudentIndex(new ResponseSubscriber<>(listListener, this, isAdapterNull(adapter)),
                PreferencesUtils.getValue(this, "userid", "").toString(), page + "");
    }

    /**
     * 申请拜师
     */
    private ResultCallback applyListener;
    /**
     * Sends the stored user id, name and phone. The reply string picks the toast: "0" means a
     * repeat application, "1" means success, and any other value, null included, means failure.
     */
    public void sendApply(final String name, final String phone, final String content) {
        applyListener = new BaseResultCallback<MasterApplyActivity, String>(this) {
            @Override
            public void onSuccess(String response) {
                if ("0".equals(response)) {
                    Toast.makeText(MasterApplyActivity.this, "不能重复申请", Toast.LENGTH_SHORT).show();
                } else if ("1".equals(response)) {
                    Toast.makeText(MasterApplyActivity.this, "申请成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MasterApplyActivity.this, "申请失败", Toast.LENGTH_SHORT).show();
                }
            }
        };
        ApiClient.getInstance().applyMaster(new ResponseSubscriber<>(applyListener, this), PreferencesUtils.getValue(this,
                "userid", "").toString(), name, phone);
    }


    /**
     * Meant to run once. Each call replaces the adapter and adds another scroll listener, which is
     * why onSuccess only calls it while adapter is null.
     */
    public void initRecycler(){
        rvApply.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MasterApplyAdapter(this, this, R.layout.master_apply_item, items);
        rvApply.setAdapter(adapter);
        rvApply.addOnScrollListener(scrollListener);
    }

    /**
     * Created together with the instance, so it already exists when initRecycler attaches it.
     */
    private EndlessRecyclerOnScrollListener scrollListener = new LoadMoreListener(this);

    /**
     * item
     */
    View.OnClickListener itemClickListener = new MasterApplyItemClickListener(this);
    /**
     * Opens the applicant detail screen for a tapped row. The clicked view's tag must be non-null,
     * because its toString becomes the "studentid" extra.
     */
    private static class ItemClickListener implements View.OnClickListener {

        private final WeakReference<MasterApplyActivity> weakReference;
        ItemClickListener(MasterApplyActivity activity){
            weakReference = new WeakReference<>(activity);
        }
        @Override
        public void onClick(View v) {
            MasterApplyActivity activity = weakReference.get();
            if(activity == null)    return;
            Intent intent = new Intent(activity,MystudentinfoActivity.class);
            intent.putExtra("studentid",v.getTag().toString());
            activity.startActivity(intent);
        }
    }

    /**
     * 取消 通过
     */
    View.OnClickListener viewClickListener = new MasterApplyActionListener(this);
    /**
     * Dispatches on the clicked view's id. Of the three ids, only btn_operation does anything: it
     * opens TeacherActivity.
     */
    private static class ActionListener implements View.OnClickListener {

        private final WeakReference<MasterApplyActivity> weakReference;
        ActionListener(MasterApplyActivity activity){
            weakReference = new WeakReference<>(activity);
        }
        @Override
        public void onClick(View v) {
            MasterApplyActivity activity = weakReference.get();
            if(activity == null)    return;
            switch (v.getId()) {
                case R.id.btn_cancel:
                    break;
                case R.id.btn_operation:
                    activity.startActivity(new Intent(activity, TeacherActivity.class));
                    break;
                case R.id.btn_pass:

                    break;
            }
        }
    }

    @Override
    public void onViewClick(View view) {

    }

}
