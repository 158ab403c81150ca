/*
 * Customer service screen that sets its title and back button, then requests the contact list once
 * during setup. The response goes to OnlineServiceLoadCallback, which is kept in a field, and
 * rvService is the only bound view.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.callback.ResponseSubscriber;
import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.http.ApiClient;

/**
 * 在线客服
 */
public class OnlineServiceActivity extends BaseActivity {

    @Bind(R.id.rv_service)
    RecyclerView rvService;

    private ResultCallback serviceCallback;

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_service;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("在线客服");
        showBackButton();

        serviceCallback = new OnlineServiceLoadCallback(this);
        ApiClient.getInstance().loadContacts(new ResponseSubscriber(serviceCallback, context, false));
    }

    @Override
    public void onViewClick(View v) {
    }

}
