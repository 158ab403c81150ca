/*
 * Runs the SMS code check screen: it shows the area code and phone number passed in, starts a
 * resend countdown, and submits the typed code with that number and a type. initData reads the
 * extras, builds the resend popup and registers clicks before creating the ResendCodeTimer from
 * the countdown label and resend text, then sends a what=1 message to timerHandler. Tapping resend
 * hides the keyboard, shows the masking image and slides the popup in from the bottom. The popup's
 * listeners, the handler and the submit callback each receive this activity, and hideMasking fades
 * the mask away again.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.callback.ResponseSubscriber;
import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.http.ApiClient;
import com.dalvitra.iyiqi.ui.view.EditTextDelet;
import com.dalvitra.iyiqi.utils.ResendCodeTimer;

public class Identifyingcode  extends BaseActivity {

    @Bind(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @Bind(R.id.ll_msg)
    LinearLayout llMsg;
    @Bind(R.id.bt_submit)
    Button btSubmit;  //提交按钮
    @Bind(R.id.bt_timer_count)
    TextView btTimerCount;
    @Bind(R.id.tv_again)
    TextView tvAgain;  //重新发送
    @Bind(R.id.v_masking)
    ImageView vMasking;
    @Bind(R.id.et_identifying_code)
    EditTextDelet etIdentifyingCode;  //输入验证码

    /**
     * The countdown runs 120 × 1000 = 120000 ms and ticks every 1000 ms, giving 120 ticks.
     */
    private static final long COUNTDOWN_TOTAL_MILLIS = 120 * 1000;
    private static final long COUNTDOWN_INTERVAL_MILLIS = 1 * 1000;
    private Intent intent;
    private ResultCallback submitCallback;
    ResultCallback callback;

    /**
     * 获取验证码的类别参数
     */
    String type;
    /**
     * 输入的电话号码
     */
    String phoneNumber;
    /**
     * 输入的区号
     */
    String areaCode;
    /**
     * 得到的短信验证码
     */
    String code;

    ResendCodeTimer smsCountDownTimer;

    PopupWindow popupWindow;

    /**
     * Built with this activity; initData sends it a single what=1 message once smsCountDownTimer
     * exists.
     */
    Handler timerHandler = new IdentifyingCodeHandler(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_identifyingcode;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("短信验证");
        showBackButton();
        // 接收上一个页面传过来的数据，用于显示
        readIntentExtras();
        initPopup();  //点击重新发送执行的操作
        //点击事件
        findClickView(R.id.bt_submit);
        findClickView(R.id.tv_again);

        // Created before the message below is sent, so smsCountDownTimer is already set when
        // timerHandler handles it.
        smsCountDownTimer = new ResendCodeTimer(COUNTDOWN_TOTAL_MILLIS, COUNTDOWN_INTERVAL_MILLIS, btTimerCount, tvAgain);
        Message msg = new Message();
        msg.what = 1;
        timerHandler.sendMessage(msg);
        initTitleViews();
    }

    public void initTitleViews() {
        etIdentifyingCode.setEditText("输入验证码", InputType.TYPE_CLASS_PHONE);

    }


    public void readIntentExtras() {
        intent = getIntent();
        phoneNumber = intent.getStringExtra("phoneStr");
        areaCode = intent.getStringExtra("quhaowujia");
        type = intent.getStringExtra("type");
        // Example: areaCode "1" and phoneNumber "5550100" show "+1 5550100"; a missing extra is
        // shown as the text "null".
        tvPhoneNum.setText("+" + areaCode + " " + phoneNumber);
}

    /**
     * 设置点击事件; 提交按钮 、重新发送按钮
     */
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                //提交按钮
                code =etIdentifyingCode.getInputText().toString();
                // A new callback is made on every submit tap, each holding this activity.
                submitCallback = new IdentifyingCodeSuccessCallback(this);
                // The number goes out as area code and phone joined with no separator, e.g. "1" +
                // "5550100" gives "15550100", followed by the intent's type and the typed code.
                ApiClient.getInstance().updatePersonInfo(new ResponseSubscriber(submitCallback,context), areaCode + phoneNumber, type, code);
                break;

            case R.id.tv_again:
            /**
             * 重新发送短信验证码
             */
            hideKeyboard(); // 隐藏键盘
            // The mask is made visible and clickable before the popup shows, so taps behind the
            // popup land on the mask; hideMasking undoes both steps.
            vMasking.setVisibility(View.VISIBLE);
            vMasking.setClickable(true);
            popupWindow.setAnimationStyle(R.style.anim_menu_bottombars);//设置动画
            // layout_main is looked up on every tap, while the popup itself is built just once in
            // initPopup.
            popupWindow.showAtLocation((View) findViewById(R.id.layout_main), Gravity.BOTTOM, 0, 0);//设置layout在PopupWindow中显示的位置
            break;
            default:
                break;
        }
    }

    public void initPopup() {
        View contentView = getLayoutInflater().inflate(R.layout.pop_layout, null); // 获取PopupWindow的视图
        Button confirm = (Button) contentView.findViewById(R.id.bt_cf); // 确认按钮
        Button cancel = (Button) contentView.findViewById(R.id.bt_qx); // 取消按钮

        popupWindow = new PopupWindow(contentView, // 内容视图
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, // 窗口大小
                true // 是否获取焦点
        );
        // A non-null background is what lets PopupWindow act on the outside-touch setting below;
        // here it is a drawable with an empty bitmap.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true); // 点击窗口外能否使PopupWindow消失

        // Dismiss, confirm and cancel listeners all receive this activity so they can act on its
        // state.
        popupWindow.setOnDismissListener(new IdentifyingCodeDismissListener(this));
        confirm.setOnClickListener(new IdentifyingCodeSubmitListener(this));
        cancel.setOnClickListener(new IdentifyingCodeCancelListener(this));
    }

    public void hideMasking() {
        // Fades the mask from alpha 0.5 to 0 over 250 ms, then hides it and stops it taking
        // clicks, the reverse of the resend tap.
        AlphaAnimation animation = new AlphaAnimation(0.5f, 0.0f);
        animation.setDuration(250);
        vMasking.startAnimation(animation);
        vMasking.setVisibility(View.GONE);
        vMasking.setClickable(false);
    }
    /**
     * 手指点到屏幕时清除输入框焦点并隐藏键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            etIdentifyingCode.clearFocus();
            hideKeyboard();
        }
        // The superclass result is returned, so this handler does not consume the touch itself.
        return super.onTouchEvent(event);
    }
    public void hideKeyboard() {
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides only when the input method is active and some view has focus, because hiding needs
        // that view's window token; with no focused view nothing happens.
        if (mInputMethodManager.isActive()) {
            if (getCurrentFocus() != null) {
                mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
