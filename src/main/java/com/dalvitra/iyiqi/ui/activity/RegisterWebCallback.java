/*
 * Opens WebActivity with text from the server: the result is a Gson LinkedTreeMap whose "content"
 * entry is passed on as the "content" extra.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;

import com.google.gson.internal.LinkedTreeMap;
import com.dalvitra.iyiqi.callback.ResultCallback;

class RegisterWebCallback implements ResultCallback<Object> {
    final RegisterActivity activity;

    final Intent intent;

    RegisterWebCallback(RegisterActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onResult(Object o) {
        // Any other result type fails the cast, and a missing key throws on toString.
        this.intent.putExtra("content", ((LinkedTreeMap) o).get("content").toString());
        this.intent.setClass(this.activity, WebActivity.class);
        this.activity.startActivity(this.intent);
    }
}
