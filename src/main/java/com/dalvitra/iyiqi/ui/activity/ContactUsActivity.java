/*
 * Opens the online customer-service screen: it sets the title and back button, then requests the
 * contact list from the API client. The response goes to a callback created once for each activity
 * instance.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.http.ApiClient;
import com.dalvitra.iyiqi.callback.ResponseSubscriber;
import com.dalvitra.iyiqi.callback.ResultCallback;

/**
 * 在线客服
 */
public class ContactUsActivity extends BaseActivity {

    @Bind(R.id.rv_service)
    RecyclerView rvService;
    private ResultCallback callback;

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contactus;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText(getString(R.string.title_online_customer));
        showBackButton();
        // The callback is created only if none exists yet, so later calls to initData reuse it.
        if (callback == null) {
            callback = new ContactUsListCallback(this);
        }
        // The third subscriber argument is always true here, and the context field comes from the
        // base activity.
        ApiClient.getInstance().loadPayContacts(new ResponseSubscriber(callback, context, true));
    }
}
