/*
 * Routes the user once the certification status is known: the exact not-certified literal opens
 * ApplyCertificationActivity, and any other status opens CertificationStatusActivity with the
 * status passed along.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;

import com.dalvitra.iyiqi.callback.ResultCallback;

class CertificationStatusCallback implements ResultCallback<String> {
    final SettingActivity activity;

    CertificationStatusCallback(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onResult(String result) {
        // This is an exact string match, so any other value, even an empty string, takes the
        // status-screen branch under the "renzheng" extra.
        if (!result.equals("未认证")) {
            Intent intent = new Intent(activity.context, CertificationStatusActivity.class);
            intent.putExtra("renzheng", result);
            activity.startActivity(intent);
        } else {
            activity.startActivity(new Intent(activity.context, ApplyCertificationActivity.class));
        }
    }
}
