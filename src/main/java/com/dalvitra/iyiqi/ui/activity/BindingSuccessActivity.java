/*
 * Shows a confirmation after binding; the next button, or any other call to finish, closes this
 * screen and opens MainActivity.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;

public class BindingSuccessActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_binding_success;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText(getString(R.string.title_correlation_success));
        findClickView(R.id.bt_next);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.bt_next:
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        Intent intent = new Intent();
        intent.setClass(BindingSuccessActivity.this, MainActivity.class);
        startActivity(intent);

    }
}
