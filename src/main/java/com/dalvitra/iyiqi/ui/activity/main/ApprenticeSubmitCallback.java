/*
 * Handles the server reply to an apprentice form: it saves the entered contact details, shows the
 * server's message and closes the form.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.HttpResult;
import com.dalvitra.iyiqi.utils.PreferencesUtils;

class ApprenticeSubmitCallback implements ResultCallback<HttpResult<String>> {
    final ApprenticeActivity activity;

    ApprenticeSubmitCallback(ApprenticeActivity hostActivity) {

        this.activity = hostActivity;
    }

    @Override
    public void onResult(HttpResult<String> result) {
        //记录输入信息
        PreferencesUtils.putValue(activity.context, "enteredPhone", activity.phone);
        // The three values are saved under fixed keys whatever the reply says, and before finish
        // so they outlast the activity.
        PreferencesUtils.putValue(activity.context, "enteredQQ", activity.qq);
        PreferencesUtils.putValue(activity.context, "enteredWX", activity.weixin);

        // The message comes from the reply, so success and refusal text both reach the user the
        // same way.
        activity.showToast(result.getMsg());
        activity.finish();

    }

}
