package com.dalvitra.iyiqi.ui.fragment;

import android.util.Log;

import com.google.gson.Gson;
import com.dalvitra.iyiqi.entity.HttpResult;
import com.dalvitra.iyiqi.utils.DialogUtils;
import com.dalvitra.iyiqi.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Logs the card post's HTTP outcome and tells the user what the server answered.
 */
class SendCardCallback implements Callback {
    final FragmentSendCard sendCardFragment;

    SendCardCallback(FragmentSendCard sendCardFragment) {
        this.sendCardFragment = sendCardFragment;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("TAG", "error ", e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() reads the whole body and closes it, so the body can be read only once.
        String body = response.body().string();
        Log.e("TAG", body);
        final HttpResult result = new Gson().fromJson(body, HttpResult.class);
        sendCardFragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the server's success code counts as published; the dialog's button is
                // handled by dialogListener.
                if ("1000".equals(result.getCode())) {
                    DialogUtils.showActionDialog(sendCardFragment.getActivity(), "", "发布成功", "", "确定", sendCardFragment.dialogListener);
                } else {
                    ToastUtils.showToast(sendCardFragment.getActivity(), result.getMsg());
                }
            }
        });
    }
}
