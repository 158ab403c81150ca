/*
 * When a login result arrives, replaces the activity's stored intent with a new one and opens the
 * login screen; the reset screen is not finished here, and the LoginInfo is not read.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;

import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.LoginInfo;

class ResetPasswordLoginCallback implements ResultCallback<LoginInfo> {
    final ResettingPassWordActivity activity;

    ResetPasswordLoginCallback(ResettingPassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(LoginInfo loginInfo) {
        this.activity.intent = new Intent();
        this.activity.intent.setClass(this.activity, LoginActivity.class);
        this.activity.startActivity(this.activity.intent);
    }
}
