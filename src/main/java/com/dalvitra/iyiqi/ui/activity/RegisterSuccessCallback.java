/*
 * Runs after a successful registration. It stores the phone and the returned token, removes any
 * saved password, then starts the login screen and closes both the registration screen and this
 * password screen.
 */
package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.AppContext;
import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.Registered;
import com.dalvitra.iyiqi.utils.PreferencesUtils;

class RegisterSuccessCallback implements ResultCallback<Registered> {
    final SetPassword activity;

    RegisterSuccessCallback(SetPassword setPassword) {
        this.activity = setPassword;
    }

    @Override
    public void onResult(Registered result) {

        String token = result.getToken();
        // The preferences are written before LoginActivity starts, so the stored phone and token
        // are already there when it opens.
        PreferencesUtils.putValue(activity.context, "phone", activity.phone);
        PreferencesUtils.remove(activity.context, "password");
        PreferencesUtils.putValue(activity.context, "token", token);
        // Reuses the activity's existing intent instead of a new one, so any extras it already
        // holds travel on to LoginActivity.
        activity.intent.setClass(activity, LoginActivity.class);
        activity.startActivity(activity.intent);
        // The screen is named here by a fully qualified class-name string, so this string must
        // change if RegisterActivity is renamed or moved.
        AppContext.getInstance().finishActivity("com.dalvitra.iyiqi.ui.activity.RegisterActivity");
        activity.finish();
    }
}
