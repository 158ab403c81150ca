/*
 * Handles the server reply to a certification submission. The body is parsed as an HttpResult on
 * OkHttp's callback thread, then the outcome is shown on the UI thread: a confirm dialog on code
 * "1000", otherwise a toast with the server message.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.util.Log;

import com.google.gson.Gson;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.entity.HttpResult;
import com.dalvitra.iyiqi.utils.DialogUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ApplyCertificationCallback implements Callback {
    private final ApplyCertificationActivity activity;

    ApplyCertificationCallback(ApplyCertificationActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs off the main thread. A failure is only logged.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("TAG", "error ", e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() reads the whole body and consumes it, so the body can be read only once here.
        String body = response.body().string();
        Log.e("TAG", body);
        final HttpResult result = new Gson().fromJson(body, HttpResult.class);
        // Dialogs and toasts must be shown from the main thread, hence the hop from the network
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if ("1000".equals(result.getCode())) {
                    DialogUtils.showActionDialog(activity.context, "", activity.getString(R.string.up_success), "", activity.getString(R.string.make_sure), activity.dialogClickListener);
                } else {
                    activity.showToast(result.getMsg());
                }
            }
        });
    }
}
