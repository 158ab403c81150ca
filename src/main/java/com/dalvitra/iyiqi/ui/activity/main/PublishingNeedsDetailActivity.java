/*
 * Shows the needs detail layout with a title and back button; it reads no extras, loads no data
 * and ignores view clicks.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.os.Bundle;
import android.view.View;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;

/**
 * 发布定制-需求详细
 *
 */

public class PublishingNeedsDetailActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_publishing2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("需求大厅");
        showBackButton();
    }

    @Override
    public void onViewClick(View view) {

    }
}
