package com.dalvitra.iyiqi.ui.view.progress.listener.impl;

import android.os.Handler;
import android.os.Looper;

/**
 * Upload progress callbacks, all run on the main thread: onProgressStart once, onProgress for each
 * chunk written, onProgressFinish when the whole body has been written.
 */
public class ProgressListenerAdapter {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean started;

    public void onProgressStart(long bytesWritten, long contentLength, boolean done) {
    }

    public void onProgress(long bytesWritten, long contentLength, boolean done) {
    }

    public void onProgressFinish(long bytesWritten, long contentLength, boolean done) {
    }

    /**
     * Called from the writing thread; hands the callbacks to the main thread.
     */
    public void onRequestProgress(final long bytesWritten, final long contentLength, final boolean done) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    started = true;
                    onProgressStart(bytesWritten, contentLength, done);
                }
                onProgress(bytesWritten, contentLength, done);
                if (done) {
                    onProgressFinish(bytesWritten, contentLength, done);
                }
            }
        });
    }
}
