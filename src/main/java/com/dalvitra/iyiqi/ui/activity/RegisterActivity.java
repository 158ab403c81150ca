/*
 * Phone-number entry screen shared by registration and password recovery; the "from" extra picks
 * the mode. onViewClick handles three things: it opens the country page, requests a verification
 * code for the validated number, or loads the service agreement. Server replies go to callback
 * objects built with this activity. The chosen country code comes back through onActivityResult
 * and is shown with a "+" prefix. That prefix is stripped again before the code is sent.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.callback.ResponseSubscriber;
import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.http.ApiClient;
import com.dalvitra.iyiqi.ui.countryList.CountryPageActivity;
import com.dalvitra.iyiqi.ui.view.EditTextDelet;
import com.dalvitra.iyiqi.utils.ValidationUtils;

public class RegisterActivity extends BaseActivity {

    String phoneNumber;
    /**
     * Comes from the "from" extra. Null or "register" selects registration; any other value
     * selects recovery, in both initTitleViews and onViewClick.
     */
    String fromType;
    /**
     * onViewClick compares the validator's result with this tip to decide whether a code is
     * requested.
     */
    private String validPhoneTip = "合法账号";
    private String emptyPhoneTip = "账号不能为空！";
    private String invalidPhoneTip = "请输入正确的手机号！";

    @Bind(R.id.tv_conutry)
    TextView tvConutry;
    @Bind(R.id.tv_jiantou)
    TextView tvJiantou;
    @Bind(R.id.tv_conutry_num)
    TextView tvConutryNum;
    @Bind(R.id.bt_regist_next)
    Button btRegistNext;
    @Bind(R.id.tv_regist_yqxy)
    TextView tvRegistYqxy;
    @Bind(R.id.ll_xy)
    LinearLayout llXy;
    @Bind(R.id.rl_country)
    RelativeLayout rlCountry;
    @Bind(R.id.et_phone_num)
    EditTextDelet etPhoneNum;

    DialogInterface.OnClickListener dialogClickListener = new RegisterLoginDialogListener(this);

    private ResultCallback countryCallback;
    private ResultCallback agreementCallback;
    private ResultCallback sendCodeCallback;


    @Override
    public void initData(Bundle savedInstanceState) {
        fromType = getIntent().getStringExtra("from");
        showBackButton();
        initTitleViews();
        findClickView(R.id.tv_jiantou);
        findClickView(R.id.tv_conutry);
        findClickView(R.id.tv_regist_yqxy);
        findClickView(R.id.bt_regist_next);
        findClickView(R.id.rl_country);

    }

    public void initTitleViews() {
        if (fromType == null || fromType.equals("register")) {
            setTitleText("账号注册");
            btRegistNext.setText("注册");
        } else {
            setTitleText("找回密码");
            btRegistNext.setText("继续");
            llXy.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    public void onViewClick(View v) {
        // type is "1" for registration and "2" for recovery. It is sent with the code request and
        // passed to RegisterCodeCallback.
        String type;
        if (fromType == null || fromType.equals("register")) {
            type = "1";
        } else {
            type = "2";
        }

        // The phone text and the country code are read on every click, including country-picker
        // clicks that don't use them.
        phoneNumber = etPhoneNum.getInputText().toString().trim();
        String phoneError = ValidationUtils.getPhoneError(phoneNumber);
//        请求发送的国家编码
        String countryNum = tvConutryNum.getText().toString();
        // Drops the first character, the "+" that onActivityResult prepends: "+86" becomes "86".
        // tvConutryNum must not be empty here, or substring fails.
        String countryNumTemp = countryNum.substring(1, countryNum.length());

        String accoutPhone = countryNumTemp + phoneNumber;
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.rl_country:
                intent = new Intent(context, CountryPageActivity.class);
                // Request code 0 is the one onActivityResult matches to read the chosen country.
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_jiantou:
                intent = new Intent(context, CountryPageActivity.class);
                startActivityForResult(intent, 0);
                break;

            case R.id.bt_regist_next:
                // A code is requested only when the validator returns validPhoneTip; any other
                // result is the message shown to the user.
                if (phoneError==validPhoneTip){
                    // The callback gets the empty intent built above, along with the country
                    // digits and the type.
                    sendCodeCallback = new RegisterCodeCallback(this, intent, countryNumTemp, type);
                    ApiClient.getInstance().loadCodes(new ResponseSubscriber(sendCodeCallback, context), countryNumTemp, phoneNumber, type);
                }else {
                    showToast(phoneError);
                }

                break;
            case R.id.tv_regist_yqxy:
                // The agreement request gets its own callback, which also gets the empty intent.
                agreementCallback = new RegisterWebCallback(this, intent);
                ApiClient.getInstance().loadServerProtocol(new ResponseSubscriber(agreementCallback, context));
                break;
            default:
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // The country page reports success with result code 1 rather than RESULT_OK. The
                // "+" is added here so that onViewClick can strip it again.
                if (resultCode == 1) {
                    String result = "+" + data.getStringExtra("COUNTRYCODE");
                    tvConutryNum.setText(result);
                }
                break;
            default:
                break;

        }
    }

    /**
     * 触屏事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // An Activity only gets touches that no view consumed, so a tap on blank space
                // clears the phone field's focus and closes the keyboard.
                etPhoneNum.clearFocus();
                hideKeyboard();
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public void hideKeyboard() {
        // 点击空白区域，关闭软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the focused view; with no focus, nothing is hidden.
        if (imm.isActive() && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
