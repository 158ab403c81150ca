/*
 * Upload progress listener for ApplyCertificationActivity. It ignores intermediate updates and
 * closes the activity's progress dialog once the upload finishes.
 */
package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.ui.view.progress.listener.impl.ProgressListenerAdapter;

class CertificationUploadProgressListener extends ProgressListenerAdapter {
    private final ApplyCertificationActivity activity;

    CertificationUploadProgressListener(ApplyCertificationActivity activity) {
        this.activity = activity;
    }

    /**
     * Intermediate progress is not shown.
     */
    @Override
    public void onProgress(long bytesWritten, long contentLength, boolean done) {
    }

    @Override
    public void onProgressStart(long bytesWritten, long contentLength, boolean done) {
        super.onProgressStart(bytesWritten, contentLength, done);
    }

    @Override
    public void onProgressFinish(long bytesWritten, long contentLength, boolean done) {
        // The adapter's handling runs first, then the dialog is dismissed. progressDialog must
        // already be set on the activity by this point, or this line throws NullPointerException.
        super.onProgressFinish(bytesWritten, contentLength, done);
        // Dismisses the progress dialog; ApplyCertificationCallback reports the server's answer.
        activity.progressDialog.dismiss();
    }

}
