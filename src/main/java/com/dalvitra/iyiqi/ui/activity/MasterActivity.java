/*
 * Menu screen for the master and student feature with two rows. One row opens MasterApplyActivity
 * and the other opens MyApplyActivity.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;

/**
 * 师徒：拜师申请（我的学生）和我的申请（我的老师）
 */
public class MasterActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_master;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showBackButton();
        setTitleText("师徒");
        // Both rows are registered through findClickView, so their taps reach onViewClick.
        findClickView(R.id.rl_master_apply);
        findClickView(R.id.rl_my_apply);
    }

    @Override
    public void onViewClick(View view) {
        // This screen stays open under the one it starts, so back returns here; clicks on any
        // other id do nothing.
        switch (view.getId()) {
            case R.id.rl_master_apply:
                startActivity(new Intent(this, MasterApplyActivity.class));
                break;
            case R.id.rl_my_apply:
                startActivity(new Intent(this, MyApplyActivity.class));
                break;
        }
    }
}
