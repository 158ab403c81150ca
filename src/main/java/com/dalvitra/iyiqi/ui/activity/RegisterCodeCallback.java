/*
 * Handles the server's reply to the registration code request. Code "1010" means the number is
 * already registered and shows a dialog offering login. Any other code shows the returned code in
 * a toast and opens Identifyingcode with the phone, area code and type extras.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;

import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.Codes;
import com.dalvitra.iyiqi.entity.HttpResult;
import com.dalvitra.iyiqi.utils.DialogUtils;

class RegisterCodeCallback implements ResultCallback<HttpResult<Codes>> {
    final RegisterActivity activity;

    final String quhao;

    final Intent intent;

    final String type;

    /**
     * quhao and type are passed on as the "quhaowujia" and "type" extras.
     */
    RegisterCodeCallback(RegisterActivity activity, Intent intent, String quhao, String type) {
        this.activity = activity;
        this.intent = intent;
        this.quhao = quhao;
        this.type = type;
    }

    @Override
    public void onResult(HttpResult<Codes> result) {
        // A null code throws here, before either branch runs.
        if (result.getCode().equals("1010")) {
            DialogUtils.showActionDialog(this.activity.context, "提示", "该手机号已被注册,是否现在登录?", "取消", "去登陆", this.activity.dialogClickListener);
        } else {
            this.activity.showToast(result.getResult().getCode());
            // The caller's intent is reused, so any extras it already holds also reach
            // Identifyingcode.
            this.intent.setClass(this.activity, Identifyingcode.class);
            this.intent.putExtra("phoneStr", this.activity.phoneNumber);
            this.intent.putExtra("quhaowujia", this.quhao);
            this.intent.putExtra("type", this.type);
            this.activity.startActivity(this.intent);
        }
    }
}
