package com.dalvitra.iyiqi.ui.activity;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class RecruitHttpCallback implements Callback {
    final RecruitAcivity activity;

    RecruitHttpCallback(RecruitAcivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e1) {
        // Failures are only logged, and nothing is shown to the user.
        Log.e("TAG", "error ", e1);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() consumes the body, so it cannot be read again afterwards.
        Log.e("TAG", response.body().string());
    }
}
