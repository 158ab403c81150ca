/*
 * Receives the OkHttp response of the recruit publish request on a background thread and parses
 * the body as an HttpResult with Gson. It then switches to the UI thread to show either a success
 * dialog or the server's message. Network failures are only logged, so the user sees no message
 * for them.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.util.Log;

import com.google.gson.Gson;
import com.dalvitra.iyiqi.entity.HttpResult;
import com.dalvitra.iyiqi.utils.DialogUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class RecruitHttpCallback implements Callback {
    final RecruitAcivity activity;
    final RecruitProgressListener progressListener;

    RecruitHttpCallback(RecruitAcivity activity, RecruitProgressListener progressListener) {
        this.activity = activity;
        this.progressListener = progressListener;
    }

    @Override
    public void onFailure(Call call, IOException e1) {
        Log.e("TAG", "error ", e1);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A response body can be read only once, so it is kept in a string for both logging and
        // parsing.
        String body = response.body().string();
        Log.e("TAG", body);
        final HttpResult result = new Gson().fromJson(body, HttpResult.class);
        // Dialogs and toasts must run on the main thread, and OkHttp callbacks do not run there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the server's success code counts as published. Confirming then closes the
                // screen.
                if ("1000".equals(result.getCode())) {
                    DialogUtils.showActionDialog(activity.context, "", "发布成功", "", "确定", new RecruitDialogFinishListener(progressListener));
                } else {
                    activity.showToast(result.getMsg());
                }
            }
        });
    }
}
