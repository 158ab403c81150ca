/*
 * Shows the user's transaction records. initData starts a load of the current page and hooks up
 * pull-to-refresh, and PayRecordsLoadCallback handles each response. setupRecycler shows
 * payRecords through a PayRecordsAdapter and adds the load-more scroll listener.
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
import com.dalvitra.iyiqi.entity.PayRecords;
import com.dalvitra.iyiqi.http.ApiClient;
import com.dalvitra.iyiqi.ui.view.recyclerutils.EndlessRecyclerOnScrollListener;
import com.dalvitra.iyiqi.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易记录
 */
public class PayRecordsActivity extends BaseActivity {

    @Bind(R.id.rv_apply)
    RecyclerView rvApply;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    CommonAdapter adapter;
    /**
     * List the adapter is built over; it is created empty with the activity.
     */
    List<PayRecords> payRecords = new ArrayList<>();

    String payFilter;

    /**
     * Page number, starting at 1, sent as text with each load.
     */
    int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_payrecords;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showBackButton();
        setTitleText("交易记录");
        loadPayRecords();
        swipeLayout.setColorSchemeResources(R.color.colorPrimaryDark);
        swipeLayout.setOnRefreshListener(new PayRecordsRefreshListener(this));
    }

    @Override
    public void onViewClick(View v) {

    }

    private ResultCallback loadCallback;

    /**
     * 加载交易记录
     */
    public void loadPayRecords() {
        loadCallback = new PayRecordsLoadCallback(this);
        // The third subscriber argument is isAdapterNull(adapter); adapter stays null until
        // setupRecycler runs.
        ApiClient.getInstance().loadPayRecords(new ResponseSubscriber<>(loadCallback, this, isAdapterNull(adapter)),
                PreferencesUtils.getValue(this, "userid", "").toString(), page + "");
    }

    /**
     * Created with the instance, so it exists before setupRecycler attaches it.
     */
    private EndlessRecyclerOnScrollListener scrollListener = new PayRecordsScrollListener(this);

    /**
     * 设置适配器
     */
    public void setupRecycler() {
        rvApply.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PayRecordsAdapter(this, this, R.layout.item_payrecord, payRecords);
        rvApply.setAdapter(adapter);
        // The listener is added, not set, so it runs alongside any other scroll listeners on
        // rvApply.
        rvApply.addOnScrollListener(scrollListener);
    }

}
