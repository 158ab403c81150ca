/*
 * Handles the reply to a case post sent through OkHttp. The body is read and parsed as an
 * HttpResult on OkHttp's thread, and the outcome is then shown on the main looper. A transport
 * failure is only logged, so nothing on screen changes for it.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dalvitra.iyiqi.entity.HttpResult;
import com.dalvitra.iyiqi.utils.DialogUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reports the case post's answer: the success dialog on code "1000", the server's message
 * otherwise.
 */
class AddCaseCallback implements Callback {
    final FragmentAddCase addCaseFragment;

    AddCaseCallback(FragmentAddCase addCaseFragment) {
        this.addCaseFragment = addCaseFragment;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("TAG", "error ", e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is kept in a local because OkHttp's string() reads it once; the same text is
        // both logged and parsed.
        String body = response.body().string();
        Log.e("TAG", body);
        final HttpResult result = new Gson().fromJson(body, HttpResult.class);
        // OkHttp calls onResponse off the main thread, and dialogs and toasts must run on it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if ("1000".equals(result.getCode())) {
                    DialogUtils.showActionDialog(addCaseFragment.getActivity(), "", "发布成功", "", "确定", addCaseFragment.dialogListener);
                } else {
                    Toast.makeText(addCaseFragment.getActivity(), result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
