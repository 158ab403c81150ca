/*
 * Password entry screen used after phone verification, in two modes chosen by the "type" extra:
 * "1" sets the password during registration, anything else resets it during recovery. Two masked
 * fields are read on submit and checked by validatePassword against passwordStrength and each
 * other. A valid pair is then sent through loadPasswordSetting or editPassword, depending on the
 * mode, with a result callback built on this activity. ButterKnife binds the views in onCreate,
 * right after the base class setup.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.callback.ResponseSubscriber;
import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.http.ApiClient;
import com.dalvitra.iyiqi.ui.view.EditTextDelet;

public class ResettingPassWordActivity extends BaseActivity {


    @Bind(R.id.tv_linear1)
    TextView tvLinear1;
    @Bind(R.id.tv_linear2)
    TextView tvLinear2;
    @Bind(R.id.tv_linear3)
    TextView tvLinear3;
    @Bind(R.id.bt_password_success_next)
    Button btPasswordSuccessNext;
    @Bind(R.id.et_password_success)
    EditTextDelet etPasswordSuccess;
    @Bind(R.id.et_password_success_again)
    EditTextDelet etPasswordSuccessAgain;

    /**
     * Defaults to 0, and 0 makes validatePassword return invalidPasswordTip whatever the inputs
     * are.
     */
    int passwordStrength;
    Intent intent;
    private String password;
    private String confirmPassword;
    /**
     * validPasswordTip is the success marker onViewClick compares with equals; the other two are
     * shown as toasts in registration mode.
     */
    private String validPasswordTip = "合法密码！";
    private String invalidPasswordTip = "密码不合要求！";
    private String mismatchTip = "两次密码不一样！";
    private String phone;
    private String type;

    /**
     * Built once with this activity at field initialisation.
     */
    private TextWatcher passwordWatcher = new PasswordTextWatcher(this);

    private ResultCallback sendPasswordCallback;
    private ResultCallback resetPasswordCallback;


    @Override
    public int getLayoutId() {
        return R.layout.activity_password_resetting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showBackButton();
        // The launching intent must carry a non-null "type", because initTitleAndButton and
        // onViewClick call equals on it.
        phone = getIntent().getStringExtra("phone");
        type = getIntent().getStringExtra("type");
        initTitleAndButton();
        initPasswordInputs();
        findClickView(R.id.bt_password_success_next);
        // The watcher is attached only to the first password field, not to the confirmation field.
        etPasswordSuccess.addTextWatcher(passwordWatcher);
    }


    public void initPasswordInputs() {
        // Both fields use the password variation of the text input type, which masks the
        // characters as they are typed.
        etPasswordSuccess.setEditText("请输入密码", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etPasswordSuccessAgain.setEditText("请确认密码", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public void initTitleAndButton() {
        // "1" means registration; any other value is treated as recovery.
        if (type.equals("1")) {
            setTitleText("密码设置");//注册
            btPasswordSuccessNext.setText("下一步");
        } else {
            setTitleText("重置密码");//找回密码
            btPasswordSuccessNext.setText("完成");

        }
    }

    @Override
    public void onViewClick(View v) {
        // Both inputs are trimmed before they are compared, so "abc123 " and "abc123" count as
        // equal.
        password = etPasswordSuccess.getInputText().toString().trim();
        confirmPassword = etPasswordSuccessAgain.getInputText().toString().trim();
        switch (v.getId()) {
            case R.id.bt_password_success_next:
                // Validation runs once, before the mode split, so both modes apply the same rule.
                String result = validatePassword(password, confirmPassword);
                if (type.equals("1")) {//注册
                    if (result.equals(validPasswordTip)) {
                        sendPasswordCallback = new ResetPasswordSuccessCallback(this);
                        // Registration sends the phone and both password entries;
                        // ResetPasswordSuccessCallback handles the reply.
                        ApiClient.getInstance().loadPasswordSetting(new ResponseSubscriber(sendPasswordCallback, context), phone, password, confirmPassword);

                    } else {
                        showToast(result);
                    }
                } else {//找回密码
                    if (result.equals( validPasswordTip)) {
                        // The callback is kept in a field, which replaces any callback stored by
                        // an earlier click.
                        resetPasswordCallback=new ResetPasswordLoginCallback(this);
                        // Recovery mode sends the new password through editPassword instead of
                        // loadPasswordSetting.
                        ApiClient.getInstance().editPassword(new ResponseSubscriber(resetPasswordCallback, context), phone, password, confirmPassword);
                    }

                }

                break;
        }

    }


    /**
     * Checks in order: passwordStrength 0 means invalid, unequal inputs mean mismatch, otherwise
     * valid. E.g. with passwordStrength 1, "abc123"/"abc124" returns mismatchTip. Callers compare
     * the result with equals.
     */
    public String validatePassword(String password, String confirmPassword) {
        String result = mismatchTip;
        if (passwordStrength == 0) {
            result = invalidPasswordTip;
        } else if (password.equals(confirmPassword)) {
            result = validPasswordTip;
        }
        return result;
    }

    // 触屏事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Focus is cleared from both fields, because either one may hold the keyboard.
                etPasswordSuccess.clearFocus();
                etPasswordSuccessAgain.clearFocus();
                hideKeyboard();
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    //点击空白区域，关闭软键盘
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token, so the keyboard is left as it is.
        if (imm.isActive() && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
