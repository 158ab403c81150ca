/*
 * Shows one recruitment detail screen. initData reads the user id and advert id from the intent,
 * connects the back and join listeners, and requests the detail by user id. ZhaoPinCallback fills
 * the bound views from the reply, and the join listener passes both ids on to the apprentice
 * screen.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.callback.ResponseSubscriber;
import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.http.ApiClient;

/**
 * Description: 画师招聘详情
 */

public class ZhaoPinActivity extends BaseActivity {


    @Bind(R.id.iv_title_left_image)
    ImageButton ivTitleLeftImage;
    @Bind(R.id.iv_bg)
    SimpleDraweeView ivBg;
    @Bind(R.id.iv_head)
    SimpleDraweeView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.rl_join)
    RelativeLayout rlJoin;
    @Bind(R.id.tv_content)
    TextView tvContent;
    /**
     * Read from the userid extra; it is the id the detail request uses.
     */
    String userId; //画师机构id
    /**
     * Read from the advertid extra as a string; the join listener parses it as an int.
     */
    String advertId;


    @Override
    public void onViewClick(View v) {

        switch (v.getId()) {
        }
    }

    /**
     * Raw ResultCallback that the response subscriber hands the reply to.
     */
    private ResultCallback detailCallback;


    @Override
    public int getLayoutId() {
        return R.layout.activity_zhaopin;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ivTitleLeftImage.setOnClickListener(new ZhaoPinBackListener(this));
        userId = getIntent().getStringExtra("userid");
        advertId = getIntent().getStringExtra("advertid");
        // The callback must be set before loadZhaoPin, which reads the field when it builds the
        // subscriber.
        detailCallback = new ZhaoPinCallback(this);
        loadZhaoPin(userId);
        rlJoin.setOnClickListener(new ZhaoPinJoinListener(this));
    }


    private void loadZhaoPin(String id) {
        // Only the user id is sent; advertId is kept for the join button.
        ApiClient.getInstance().loadOrgZhaoPin(new ResponseSubscriber(detailCallback, context), id);

    }
}
