/*
 * Screen with one text field and a "完成" action in the title bar. The action's clicks and every
 * text change go to listener objects built with this activity. ButterKnife fills the field in
 * onCreate, right after the base class setup.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;

public class PriceActivity extends BaseActivity {
    @Bind(R.id.tv_sendcontent)
    EditText tvSendcontent;
    /**
     * Created at field initialisation, so the listener holds this activity before onCreate runs.
     */
    View.OnClickListener submitListener=new PriceSubmitClickListener(this);
    @Override
    public int getLayoutId() {
        return R.layout.activity_work_price;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        setTitleText("添加作品");
        showBackButton();
        setRightText("完成",getResources().getColor(R.color.white),submitListener);
        tvSendcontent.addTextChangedListener(new PriceTextWatcher(this));
    }

    @Override
    public void onViewClick(View v) {

    }


    // 关闭软键盘
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs a focused view, because the window token comes from getCurrentFocus; with
        // no focus the call is skipped.
        if (imm.isActive()&&getCurrentFocus()!=null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
