package com.dalvitra.iyiqi.ui.view.progress.helper;

import com.dalvitra.iyiqi.ui.view.progress.listener.impl.ProgressListenerAdapter;

import okhttp3.RequestBody;

/**
 * Adds upload progress reporting to a request body.
 */
public class ProgressHelper {

    public static RequestBody wrapRequestBody(RequestBody requestBody, ProgressListenerAdapter listener) {
        return new ProgressRequestBody(requestBody, listener);
    }
}
