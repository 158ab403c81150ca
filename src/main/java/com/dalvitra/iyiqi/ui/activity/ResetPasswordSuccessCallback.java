/*
 * When the password has been reset, opens the login screen through a fresh intent stored on the
 * activity, then finishes the reset screen so back does not return to it; the result object is not
 * read.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;

import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.PassWordSeting;

class ResetPasswordSuccessCallback implements ResultCallback<PassWordSeting> {
    final ResettingPassWordActivity activity;

    ResetPasswordSuccessCallback(ResettingPassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(PassWordSeting passWordSeting) {
        this.activity.intent = new Intent();
        this.activity.intent.setClass(this.activity, LoginActivity.class);
        this.activity.startActivity(this.activity.intent);
        this.activity.finish();
    }
}
