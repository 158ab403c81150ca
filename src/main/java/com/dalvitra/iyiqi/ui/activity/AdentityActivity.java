/*
 * Sets up the identity selection screen. It binds the personal and company views, shows a title
 * and a back button, and puts a right-hand text action in the title bar whose clicks go to
 * clickListener.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;

public class AdentityActivity extends BaseActivity {

    @Bind(R.id.rl_title_layout)
    RelativeLayout rlTitleLayout;
    @Bind(R.id.iv_person_img)
    ImageView ivPersonImg;
    @Bind(R.id.iv_person_text)
    TextView ivPersonText;
    @Bind(R.id.rl_personal)
    RelativeLayout rlPersonal;
    @Bind(R.id.iv_compay_img)
    ImageView ivCompayImg;
    @Bind(R.id.iv_compay_text)
    TextView ivCompayText;
    @Bind(R.id.rl_company)
    RelativeLayout rlCompany;

    /**
     * Built during field initialisation with this activity, before initData runs, so it is ready
     * when the right text is set.
     */
    View.OnClickListener clickListener = new AdentityLoginClickListener(this);

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_identity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText(getString(R.string.title_join_agencies));

        showBackButton();
        setRightText(getString(R.string.right_jump), getResources().getColor(R.color.title_right_text_color), clickListener);
    }
}
