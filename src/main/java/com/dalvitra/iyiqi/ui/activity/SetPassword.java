/*
 * Password step of new-user registration. The user types a password and its confirmation. Edits to
 * the first field go to a SetPasswordTextWatcher that holds this activity. Pressing next trims
 * both entries and runs checkPassword. Only when that returns validResult are area code plus
 * phone, both passwords and countryCode sent to ApiClient.register, with RegisterSuccessCallback
 * handling the reply. Any other result is shown as a toast.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.callback.ResponseSubscriber;
import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.http.ApiClient;

public class SetPassword extends BaseActivity {
    String password;
    private String confirmPassword;
    @Bind(R.id.et_password_mima)
    EditText etPasswordMima;
    @Bind(R.id.tv_linear1)
    TextView tvLinear1;
    @Bind(R.id.tv_linear2)
    TextView tvLinear2;
    @Bind(R.id.tv_linear3)
    TextView tvLinear3;
    @Bind(R.id.et_password_mima_yanzheng)
    EditText etPasswordMimaYanzheng;
    @Bind(R.id.bt_password_next)
    Button btPasswordNext;
    Intent intent = new Intent();
    private String countryCode;
    /**
     * The default 0 counts as too weak, and no method in this class assigns it, so checkPassword
     * rejects until something holding this activity sets it.
     */
    int passwordStrength;
    String phone;
    private ResultCallback submitCallback;
    private String areaCode;
    /**
     * checkPassword returns one of these three strings, and onViewClick tells success apart by
     * equals against validResult.
     */
    private String validResult = "合法密码！";
    private String ruleErrorResult = "密码不合要求！";
    private String mismatchResult = "两次密码不一样！";

    @Override
    public int getLayoutId() {
        return R.layout.activity_password_set;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        setTitleText("新用户注册");
        showBackButton();
        findClickView(R.id.bt_password_next);
        // Only the first field is watched, and the confirmation field has no listener.
        etPasswordMima.addTextChangedListener(textWatcher);


    }

    /**
     * Created with the activity instance, so it is ready before initData attaches it.
     */
    private TextWatcher textWatcher = new SetPasswordTextWatcher(this);


    //设置密码
    @Override
    public void onViewClick(View v) {
        // The extras and both field values are read again on every click, before the switch.
        phone = getIntent().getStringExtra("phoneStr");
        areaCode = getIntent().getStringExtra("quhaowujia");
        // Trimming means "  abc " and "abc" compare equal, so surrounding spaces never count.
        password = etPasswordMima.getText().toString().trim();
        confirmPassword = etPasswordMimaYanzheng.getText().toString().trim();
        switch (v.getId()) {
            case R.id.bt_password_next:
                //检查密码
                String checkPassword = checkPassword(password, confirmPassword);
                if (checkPassword.equals(validResult)) {
                    // A new callback is built for each valid press, and each request gets its own.
                    submitCallback = new RegisterSuccessCallback(this);
                    showToast(phone + countryCode);
                    //请求网络注册
                    ApiClient.getInstance().register(new ResponseSubscriber(submitCallback, context), areaCode + phone, password, confirmPassword, countryCode);
                } else {
                    // Shows either the rule message or the mismatch message.
                    showToast(checkPassword);
                }
                break;
        }
    }


    /**
     * Returns one of validResult, ruleErrorResult or mismatchResult. The strength check runs
     * first, so passwordStrength 0 gives ruleErrorResult before the two passwords are compared.
     */
    public String checkPassword(String password, String confirmPassword) {
        if (passwordStrength == 0) {
            return ruleErrorResult;
        }
        // The comparison is exact and case-sensitive, so "Abc" against "abc" gives mismatchResult.
        // Both values come from getText().toString(), so neither is null.
        if (!password.equals(confirmPassword)) {
            return mismatchResult;
        } else {
            return validResult;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both password fields lose focus before the keyboard is hidden.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            etPasswordMima.clearFocus();
            etPasswordMimaYanzheng.clearFocus();
            hideKeyboard();
        }
        return super.onTouchEvent(event);
    }


    //隐藏软键盘
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is only hidden when some view still has focus, because its window token is
        // needed.
        if (imm.isActive() && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


}
