/*
 * Runs the login screen: phone-and-password login, WeChat and QQ authorization, country-code
 * picking and the forgotten-password link. initData registers the clickable views, fills the
 * inputs from saved preferences and sets their hints. onViewClick then reads the inputs and
 * validates them through checkPassword and checkInput; it either shows an error toast or sends the
 * login request with loginCallback. saveLoginInfo, reached directly or through handleLoginResult
 * when a result exists, stores the session, tags the device for push and leaves through
 * navigateAfterLogin. The country picker and UMeng authorization both answer through
 * onActivityResult, told apart by request code.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.callback.ResponseSubscriber;
import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.LoginInfo;
import com.dalvitra.iyiqi.entity.MyEvent;
import com.dalvitra.iyiqi.http.ApiClient;
import com.dalvitra.iyiqi.ui.countryList.CountryPageActivity;
import com.dalvitra.iyiqi.ui.view.EditTextDelet;
import com.dalvitra.iyiqi.utils.PreferencesUtils;
import com.dalvitra.iyiqi.utils.ValidationUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LoginActivity extends BaseActivity {
    @Bind(R.id.tv_conutry)
    TextView tvConutry;
    @Bind(R.id.tv_jiantou)
    TextView tvJiantou;
    @Bind(R.id.tv_conutry_num)
    TextView tvConutryNum;
    @Bind(R.id.ll_msg)
    LinearLayout llMsg;
    @Bind(R.id.login_button)
    Button loginButton;
    @Bind(R.id.tv_quick_login)
    TextView tvQuickLogin;
    @Bind(R.id.iv_quick_login_weixin)
    ImageView ivQuickLoginWeixin;
    @Bind(R.id.iv_quick_login_qq)
    ImageView ivQuickLoginQq;
    @Bind(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @Bind(R.id.rl_country)
    RelativeLayout rlCountry;
    @Bind({R.id.ll_bind})
    RelativeLayout llBind;
    @Bind(R.id.user_id)
    EditTextDelet userId;
    @Bind(R.id.password_id)
    EditTextDelet passwordId;

    /**
     * checkInput compares these with ==, so an error string counts as one of them only when it is
     * the very same String instance. Identical string literals are interned and so match, but an
     * equal string built at run time does not.
     */
    private static String accountValidMsg = "合法账号", emptyAccountMsg = "账号不能为空！", invalidPhoneMsg = "请输入正确的手机号！";

    /**
     * checkPassword returns these exact instances, which is what lets checkInput recognise
     * passwordValidMsg by reference.
     */
    private String passwordValidMsg = "密码合法", passwordErrorMsg = "密码错误";
    String authErrorMsg = "授权出错";
    String authCancelMsg = "取消授权";

    /**
     * Built once in initData and wrapped in a new ResponseSubscriber for each login request.
     */
    private ResultCallback loginCallback;
    ResultCallback pendingCallback;
    /**
     * account, password and countryCode are re-read from the views on every click in onViewClick,
     * whichever view was clicked. saveLoginInfo stores the countryCode captured at the last click.
     */
    String account;
    String password;
    String countryCode;

    /**
     * Created lazily by ensureShareApi, so it stays null until a WeChat or QQ button has been
     * pressed.
     */
    UMShareAPI shareApi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // These five ids match the cases in onViewClick; the register text gets its own listener
        // through setRightText instead.
        findClickView(R.id.login_button);
        findClickView(R.id.iv_quick_login_qq);
        findClickView(R.id.iv_quick_login_weixin);
        findClickView(R.id.tv_forget_password);
        findClickView(R.id.rl_country);
        setTitleText("登录");
        setRightText("注册", getResources().getColor(R.color.title_right_text_color), registerClickListener);
        showBackButton();
        // Must be set before any login click, since onViewClick hands it to the request without a
        // check.
        loginCallback = new LoginInfoCallback(this);
        loadSavedAccount();
        initTitleViews();
    }

    public void initTitleViews() {
        userId.setEditText("请输入电话号码", InputType.TYPE_CLASS_PHONE);
        passwordId.setEditText("请输入密码", InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
    }

    private void loadSavedAccount() {
        // saveLoginInfo writes "phone" and removes "password" on each successful login, so these
        // preferences carry the last logged-in number.
        userId.setTexts(PreferencesUtils.getValue(context, "phone", "").toString());
        passwordId.setTexts(PreferencesUtils.getValue(context, "password", "").toString());
    }

    View.OnClickListener registerClickListener = new LoginRegisterClickListener(this);


    @Override
    public void onViewClick(View view) {
        // Only the forgotten-password case uses this intent; the country case builds its own.
        Intent intent = new Intent();
        account = userId.getInputText().toString().trim();
        password = passwordId.getInputText().toString().trim();
        // The displayed code loses its plus sign and becomes a numeric prefix. For example, "+44"
        // with account "7700900123" gives phoneNumber "447700900123", which is what the request
        // sends. The validation below looks at account alone.
        countryCode = tvConutryNum.getText().toString().replace("+", "");
        String phoneNumber = countryCode + account;
        switch (view.getId()) {
            case R.id.rl_country:
                Intent countryIntent = new Intent(context, CountryPageActivity.class);
                // Request code 0 is how onActivityResult recognises the country picker's answer.
                startActivityForResult(countryIntent, 0);
                break;
            case R.id.tv_forget_password:
                // RegisterActivity also serves password reset, marked by the "from" extra.
                intent.putExtra("from", "forget");
                intent.setClass(this, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.login_button:
                String accountError = ValidationUtils.getPhoneError(account);
                String passwordError = checkPassword(password);
                // loginCode 0 means an empty account, 1 an invalid phone, 2 that both inputs pass,
                // and 3 a password under six characters. The codes are exclusive, so at most one
                // branch below runs. Both account cases toast the same accountError text.
                int loginCode = checkInput(accountError, passwordError);
                if (loginCode == 2) {
                    ApiClient.getInstance().loadLoginInfo(new ResponseSubscriber(loginCallback, context), phoneNumber, password);
                }
                if (loginCode == 0) {
                    showToast(accountError);
                }
                if (loginCode == 1) {
                    showToast(accountError);
                }
                if (loginCode == 3) {
                    showToast(passwordError);
                }
                break;
            case R.id.iv_quick_login_weixin:
                loginWithWeixin();
                break;
            case R.id.iv_quick_login_qq:
                loginWithQq();
                break;
        }
    }

    /**
     * Keeps the number as typed, without the country prefix, which goes separately under
     * "countryCode". The password is removed rather than stored. Push tagging and navigation come
     * last, so everything is written before this screen may finish.
     */
    void saveLoginInfo(LoginInfo loginInfo) {
        String token = loginInfo.getToken();
        String id = loginInfo.getId();
        PreferencesUtils.putValue(context, "phone", userId.getInputText());
        PreferencesUtils.remove(context, "password");
        PreferencesUtils.putValue(context, "token", token);
        PreferencesUtils.putValue(context, "userid", id);
        PreferencesUtils.putValue(context, "countryCode", countryCode);
        PreferencesUtils.putValue(context, "type", loginInfo.getType());
        setPushAlias(id);
        navigateAfterLogin();
    }

    private void setPushAlias(String id) {
        // Registers no alias (null) and two tags, "all" and the user id. Because they sit in a
        // set, the tags collapse to one if the id is itself "all". Results arrive at
        // aliasCallback.
        Set<String> stringSet = new HashSet<String>();
        stringSet.add("all");
        stringSet.add(id);
        JPushInterface.setAliasAndTags(getApplicationContext(), null, stringSet, aliasCallback);
    }

    private final TagAliasCallback aliasCallback = new JPushTagAliasCallback(this);


    /**
     * Shared by both doOauthVerify calls below, so one listener serves both WeChat and QQ.
     */
    private UMAuthListener authListener = new ThirdPartyPlatformInfoAuthListener(this);

    /**
     * Both quick-login buttons call this first. onActivityResult relies on it having run before
     * any non-zero request code arrives.
     */
    public void ensureShareApi() {
        if (shareApi == null) {
            shareApi = UMShareAPI.get(this);
        }
    }

    public void loginWithWeixin() {
        ensureShareApi();
        shareApi.doOauthVerify(this, SHARE_MEDIA.WEIXIN, authListener);
    }

    public void loginWithQq() {
        ensureShareApi();
        shareApi.doOauthVerify(LoginActivity.this, SHARE_MEDIA.QQ, authListener);
    }

    /**
     * Saves the login result, or redirects to the binding page when there is none.
     *
     * @param loginInfo may be null
     */
    public void handleLoginResult(LoginInfo loginInfo, Intent bindIntent) {
        if (loginInfo == null) {
            showToast("请绑定账户");
            // The caller's intent keeps whatever extras it already carries; only its target class
            // is set here.
            bindIntent.setClass(context, BindingActivity.class);
            startActivity(bindIntent);
        } else {
            saveLoginInfo(loginInfo);
        }
    }

    UMAuthListener authResultListener = new ThirdPartyAuthorizeListener(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the country picker. Only result code 1 carries COUNTRYCODE and
        // COUNTRYNAME; any other result leaves the shown country unchanged. Every other request
        // code goes to the UMeng API so its authorization can complete.
        if (requestCode == 0) {
            if (resultCode == 1) {
                // The plus sign added here is stripped again in onViewClick before the number is
                // built.
                tvConutryNum.setText("+" + data.getStringExtra("COUNTRYCODE"));
                tvConutry.setText(data.getStringExtra("COUNTRYNAME"));
            }
        } else {// UMENG related authorization callback
            shareApi.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Counts characters of the already trimmed input: "12345" gives passwordErrorMsg and "123456"
     * gives passwordValidMsg. The returned value is the field itself, which checkInput needs for
     * its reference test.
     */
    public String checkPassword(String password) {
        if (password.length() >= 6) {
            return passwordValidMsg;
        } else {
            return passwordErrorMsg;
        }
    }

    /**
     * Account errors come before the password. With an empty account and a short password, the
     * result is 0. Any accountError other than the two known messages, accountValidMsg included,
     * falls through to the password test.
     */
    public int checkInput(String accountError, String passwordError) {
        if (accountError == emptyAccountMsg) {
            return 0;
        }
        if (accountError == invalidPhoneMsg) {
            return 1;
        }
        if (passwordError == passwordValidMsg) {
            return 2;
        }
        return 3;
    }

    /**
     * Activity.onTouchEvent only receives touches that no view consumed. A tap on empty space
     * therefore drops focus from both inputs and closes the keyboard, and the event is still
     * passed on.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                userId.clearFocus();
                passwordId.clearFocus();
                hideKeyboard();
                break;
        }
        return super.onTouchEvent(event);
    }

    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the focused view, so nothing is hidden when no view has
        // focus.
        if (inputMethodManager.isActive() && getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Looks through up to ten running tasks for one whose base activity is MainActivity; if one
     * exists, this screen just finishes and returns to it. Otherwise it starts MainActivity, posts
     * MyEvent(1) on the default EventBus and finishes. If MainActivity does not resolve, cn is
     * null and the start path is taken.
     */
    protected void navigateAfterLogin() {
        Intent homeIntent = new Intent(this, MainActivity.class);
        ComponentName cn = homeIntent
                .resolveActivity(getPackageManager());
        boolean alreadyInMain = false;
        if (cn != null) {
            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> appTasks = activityManager
                    .getRunningTasks(10);
            for (ActivityManager.RunningTaskInfo task : appTasks) {
                if (task.baseActivity.equals(cn)) {
                    alreadyInMain = true;
                    finish();
                    break;
                }
            }
        }
        if (!alreadyInMain) {
            Intent intent = new Intent(context, MainActivity.class);
            startActivity(intent);
            EventBus.getDefault().post(new MyEvent(1));
            finish();
        }
    }
}
