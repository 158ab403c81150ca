/*
 * Shows the needs list layout with a title, a back button and one clickable image view. Its click
 * goes to PublishNeedsClickListener, built with this activity, while onViewClick does nothing.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;

/**
 * 发布定制-需求列表
 *
 */

public class PublishingNeedsListActivity extends BaseActivity {
    @Bind(R.id.iv_text)
    ImageView ivText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publishing1;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("需求大厅");
        showBackButton();
        ivText.setOnClickListener(new PublishNeedsClickListener(this));
    }

    @Override
    public void onViewClick(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills ivText from the layout by id after the base onCreate returns.
        ButterKnife.bind(this);
    }

}
