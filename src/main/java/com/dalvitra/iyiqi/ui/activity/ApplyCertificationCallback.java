package com.dalvitra.iyiqi.ui.activity;

import android.util.Log;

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
     * Runs off the main thread. Either outcome is only logged.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("TAG", "error ", e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() consumes the body, so it can be read only once.
        Log.e("TAG", response.body().string());
    }
}
