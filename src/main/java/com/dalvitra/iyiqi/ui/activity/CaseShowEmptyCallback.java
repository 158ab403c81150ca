/*
 * Accepts a string response and ignores it. The stored activity is never read.
 */
package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.HttpResult;

class CaseShowEmptyCallback implements ResultCallback<HttpResult<String>> {
    final CaseShowActivity activity;

    CaseShowEmptyCallback(CaseShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpResult<String> stringHttpResult) {
    }
}
