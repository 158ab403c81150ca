/*
 * Shows a three-step certification progress screen whose labels, connecting lines and third icon
 * are styled by a status string taken from the launching intent. initData reads the "renzheng"
 * extra, falling back to the verifying label when the key is absent, and applies one of two
 * stylings. A string that matches neither label leaves every view as the layout defines it.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;

/**
 * 认证状态
 */
public class CertificationStatusActivity extends BaseActivity {
    /**
     * These labels are also the exact values expected in the "renzheng" extra.
     */
    private static final String VERIFYING_LABEL = "认证中";
    private static final String VERIFIED_LABEL = "已认证";
    @Bind(R.id.iv_1)
    ImageView iv1;
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.line2)
    View line2;
    @Bind(R.id.iv_2)
    ImageView iv2;
    @Bind(R.id.line3)
    View line3;
    @Bind(R.id.line4)
    View line4;
    @Bind(R.id.iv_3)
    ImageView iv3;
    @Bind(R.id.tv_success)
    TextView tvSuccess;
    @Bind(R.id.tv_renzhengzhong)
    TextView tvRenzhengzhong;
    @Bind(R.id.tv_tongguo)
    TextView tvTongguo;

    private String status;

    @Override
    public int getLayoutId() {
        return R.layout.activity_renzhengzhuangtai;
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        status = getIntent().getExtras().getString("renzheng", VERIFYING_LABEL);
        setTitleText(getString(R.string.title_examine_satae));
        showBackButton();
        // The comparison is exact and case-sensitive, so any other status falls through both
        // branches with no styling change.
        if (status.equals(VERIFYING_LABEL)) {
            setVerifyingStatus();
        } else if (status.equals(VERIFIED_LABEL)) {
            setVerifiedStatus();
        }
    }

    /**
     * Verifying: the first two labels turn red, the last keeps the normal font color, the lines
     * after the second step turn gray and the third icon is swapped to check_button02.
     */
    private void setVerifyingStatus() {
        tvSuccess.setTextColor(getResources().getColor(R.color.font_color_red));
        tvRenzhengzhong.setTextColor(getResources().getColor(R.color.font_color_red));
        tvTongguo.setTextColor(getResources().getColor(R.color.font_color));
        line3.setBackgroundColor(getResources().getColor(R.color.gray));
        line4.setBackgroundColor(getResources().getColor(R.color.gray));
        iv3.setBackground(getResources().getDrawable(R.drawable.check_button02));
    }

    /**
     * Verified: all three labels turn red; lines and icons keep their layout appearance.
     */
    private void setVerifiedStatus() {
        tvSuccess.setTextColor(getResources().getColor(R.color.font_color_red));
        tvRenzhengzhong.setTextColor(getResources().getColor(R.color.font_color_red));
        tvTongguo.setTextColor(getResources().getColor(R.color.font_color_red));
    }
}
