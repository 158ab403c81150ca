/*
 * Counts down in whole seconds, showing the remaining time in one TextView and a resend prompt in
 * another, with both views unclickable until the countdown ends. The two-argument constructor
 * leaves both views null, and every callback then returns at once.
 */
package com.dalvitra.iyiqi.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class ResendCodeTimer extends CountDownTimer {

    private TextView codeView;
    private TextView actionView;

    public ResendCodeTimer(long millisInFuture, long countDownInterval, TextView codeView, TextView actionView) {
        super(millisInFuture, countDownInterval);
        this.codeView = codeView;
        this.actionView = actionView;
    }

    public ResendCodeTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
        if (codeView == null || actionView == null) return;
        // 当倒计时结束
        codeView.setClickable(true); //重新获得点击
        codeView.setText(""); //清空倒计时
        actionView.setText("没有收到验证码？");
        actionView.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) { //参数为剩余时间
        if (codeView == null || actionView == null) return;
        codeView.setClickable(false);//设置不可点击
        // Integer division truncates, so 4,999 ms remaining shows "4".
        codeView.setText(millisUntilFinished / 1000 + ""); //设置倒计时时间
        actionView.setClickable(false);
        actionView.setText("秒后重发");
    }

}
