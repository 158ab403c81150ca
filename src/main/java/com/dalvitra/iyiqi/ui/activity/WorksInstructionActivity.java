/*
 * Screen for entering a work instruction in an EditText. initData sets the title, the back button
 * and a white "完成" action handled by SendInstructionClickListener, and hideKeyboard dismisses the
 * soft keyboard from the focused view.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.Bind;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;

public class WorksInstructionActivity extends BaseActivity {
    @Bind(R.id.tv_sendcontent)
    EditText tvSendcontent;

    @Override
    public void onViewClick(View v) {

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_work_instruction;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("添加作品");
        showBackButton();
        setRightText("完成", getResources().getColor(R.color.white), rightClickListener);

    }

    /**
     * A field initializer runs when the object is constructed, so this listener already exists
     * when initData passes it to setRightText.
     */
    View.OnClickListener rightClickListener=new SendInstructionClickListener(this);

    /**
     * The keyboard is hidden only when the input method is active and some view has focus, because
     * the window token comes from the focused view.
     */
    public void hideKeyboard(){
        //获取当前的inputManager
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        //判断是否在使用状态
        if (inputManager.isActive()) {
            if (getCurrentFocus() != null) {
                //隐藏软键盘
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

        }
    }

}
