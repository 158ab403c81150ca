package com.dalvitra.iyiqi.ui.fragment;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Only logs the case post's HTTP outcome.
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
        // string() reads the whole body and closes it, so the body can be read only once.
        Log.e("TAG", response.body().string());
    }
}
