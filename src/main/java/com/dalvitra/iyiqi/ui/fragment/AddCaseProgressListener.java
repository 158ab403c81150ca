/*
 * Upload progress listener for the case post. Per-chunk progress is ignored, and the start event
 * only defers to ProgressListenerAdapter. When the upload finishes, the dialog opened by
 * AddCaseSubmitListener is closed.
 */
package com.dalvitra.iyiqi.ui.fragment;

import com.dalvitra.iyiqi.ui.view.progress.listener.impl.ProgressListenerAdapter;

class AddCaseProgressListener extends ProgressListenerAdapter {
    final FragmentAddCase addCaseFragment;

    AddCaseProgressListener(FragmentAddCase addCaseFragment) {
        this.addCaseFragment = addCaseFragment;
    }

    /**
     * Left empty, so the dialog shows no byte counts while data is sent.
     */
    @Override
    public void onProgress(long bytesRead, long contentLength, boolean done) {
    }

    @Override
    public void onProgressStart(long bytesRead, long contentLength, boolean done) {
        super.onProgressStart(bytesRead, contentLength, done);
    }

    @Override
    public void onProgressFinish(long bytesRead, long contentLength, boolean done) {
        // Dismisses the progress dialog; AddCaseCallback reports the server's answer.
        super.onProgressFinish(bytesRead, contentLength, done);
        this.addCaseFragment.progressDialog.dismiss();
    }
}
