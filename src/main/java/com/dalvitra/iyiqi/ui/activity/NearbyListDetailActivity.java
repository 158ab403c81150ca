/*
 * Detail screen that reuses the nearby list layout. Setup only sets a fixed title text and shows
 * the back button, and clicks routed to onViewClick do nothing.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;

/**
 * 详情页
 */
public class NearbyListDetailActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_nearbulist;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitleViews();
    }

    @Override
    public void onViewClick(View v) {
    }

    private void initTitleViews() {
        setTitleText("xx剧院");
        showBackButton();

    }

}
