/*
 * Links the account described by the openid, pic, nick and type intent extras to a phone number
 * and password. The user picks a country, enters the number and password, and registerWithCode is
 * called with those plus the extras. saveRegisterResult closes the login and main screens, stores
 * the returned token, id and type in preferences, and opens BindingSuccessActivity. The country
 * picker returns through onActivityResult and sets the code shown before the number.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dalvitra.iyiqi.AppContext;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.callback.ResponseSubscriber;
import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.Registered;
import com.dalvitra.iyiqi.http.ApiClient;
import com.dalvitra.iyiqi.ui.countryList.CountryPageActivity;
import com.dalvitra.iyiqi.ui.view.EditTextDelet;
import com.dalvitra.iyiqi.utils.PreferencesUtils;

public class BindingActivity extends BaseActivity {

    @Bind(R.id.tv_conutry_num)
    TextView tvConutryNum;
    @Bind(R.id.tv_conutry)
    TextView tvConutry;
    @Bind(R.id.rl_country)
    RelativeLayout rlCountry;
    @Bind(R.id.et_phone)
    EditTextDelet etPhone;
    @Bind(R.id.et_password)
    EditTextDelet etPassword;
    private String openId;
    private String avatarUrl;
    private String nickName;
    /**
     * Read from the "type" extra, 0 when absent, and passed unchanged to registerWithCode.
     */
    private int bindType;

    // 网络回调
    private ResultCallback bindCallback;
    private String phoneNumber;
    private String password;

    @Override
    public int getLayoutId() {
        return R.layout.activity_binding;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText(getString(R.string.title_correlation_accountnumber));
        showBackButton();
        // clickListener is a field initializer, so it is already set when initData runs.
        setRightText(getString(R.string.right_register), getResources().getColor(R.color.title_right_text_color),clickListener);
        // Each registered view sends its clicks to onViewClick.
        findClickView(R.id.bt_next);
        findClickView(R.id.tv_jiantou);
        findClickView(R.id.tv_conutry);
        findClickView(R.id.rl_country);
        openId = getIntent().getStringExtra("openid");
        avatarUrl = getIntent().getStringExtra("pic");
        nickName = getIntent().getStringExtra("nick");
        bindType = getIntent().getIntExtra("type",0);
        bindCallback = new RegisteredCallback(this);
        initTitleViews();
    }

    public void initTitleViews() {
        etPhone.setEditText(getString(R.string.editor_hinit_phonenumber), InputType.TYPE_CLASS_PHONE);
        etPassword.setEditText(getString(R.string.editor_hinit_password), InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
    }

    @Override
    public void onViewClick(View v) {
        // Runs on every click, before the switch. For example, a shown code "+44" and input "7000"
        // give phoneNumber "447000"; the password is trimmed too.
        phoneNumber = etPhone.getInputText().toString().trim();
        phoneNumber = tvConutryNum.getText().toString().replace("+", "") + phoneNumber;
        password = etPassword.getInputText().toString().trim();
        switch (v.getId()) {
            case R.id.rl_country:
                Intent intent = new Intent(context, CountryPageActivity.class);
                // Request code 0 is the one onActivityResult checks; tv_jiantou opens the same
                // picker.
                startActivityForResult(intent,0);
                break;
            case R.id.bt_next:
                // Sends the combined number, not the raw input, with the extras read in initData;
                // the response goes to bindCallback.
                ApiClient.getInstance().registerWithCode(new ResponseSubscriber(bindCallback, context, false), phoneNumber, password, bindType, openId, avatarUrl, nickName);
                break;
            case R.id.tv_jiantou:
                Intent intent2 = new Intent(context, CountryPageActivity.class);
                startActivityForResult(intent2,0);
                break;

        }
    }

    void saveRegisterResult(Registered registered) {
        AppContext.getInstance().finishActivity(LoginActivity.class.getName());
        AppContext.getInstance().finishActivity(MainActivity.class.getName());
        String token = registered.getToken();
        // Stores the phone input without the country code, unlike the number sent to the server;
        // any saved password is removed.
        PreferencesUtils.putValue(context, "phone", etPhone.getInputText());
        PreferencesUtils.remove(context, "password");
        // token and userid are the keys ApplyCertificationActivity reads back when it builds its
        // form.
        PreferencesUtils.putValue(context, "token", token);
        PreferencesUtils.putValue(context, "userid", registered.getId());
        PreferencesUtils.putValue(context, "type", registered.getType());
        Intent intent = new Intent();
        intent.setClass(BindingActivity.this, BindingSuccessActivity.class);
        startActivity(intent);
        finish();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child view consumes reach the activity; on a down event both fields lose
        // focus and the keyboard closes.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            etPhone.clearFocus();
            etPassword.clearFocus();
            hideKeyboard();
        }
        return super.onTouchEvent(event);
    }

    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The window token comes from the focused view, so nothing is hidden when no view has
        // focus.
        if (inputMethodManager.isActive() && this.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    View.OnClickListener clickListener = new RegisterNavigationListener(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            // Result code 1, not RESULT_OK, marks a chosen country; the "+" added here is the one
            // onViewClick strips again.
            if (resultCode == 1) {
                tvConutryNum.setText("+" + data.getStringExtra("COUNTRYCODE"));
                tvConutry.setText(data.getStringExtra("COUNTRYNAME"));
            }
        }
    }
}
