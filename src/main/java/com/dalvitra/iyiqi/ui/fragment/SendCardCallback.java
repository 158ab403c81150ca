package com.dalvitra.iyiqi.ui.fragment;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Only logs the card post's HTTP outcome.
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
        Log.e("TAG", response.body().string());
    }
}
