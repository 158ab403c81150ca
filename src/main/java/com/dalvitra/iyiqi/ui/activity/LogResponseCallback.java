/*
 * OkHttp callback that only logs. A failed call logs its exception, and a response logs its body
 * text; neither path changes the activity's views or state.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class LogResponseCallback implements Callback {
    final SettingPersonalInformationActivity activity;

    LogResponseCallback(SettingPersonalInformationActivity settingPersonalInformationActivity) {
        this.activity = settingPersonalInformationActivity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("TAG", "error ", e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() reads the whole body into memory and consumes it, so the body cannot be read a
        // second time after this line.
        Log.e("TAG", response.body().string());
    }
}
