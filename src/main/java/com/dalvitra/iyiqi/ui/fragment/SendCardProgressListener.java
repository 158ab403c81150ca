/*
 * Upload progress listener for the card post. Per-chunk progress is ignored, and the start event
 * only defers to ProgressListenerAdapter. When the upload finishes, the dialog that
 * SendCardClickListener opened is closed.
 */
package com.dalvitra.iyiqi.ui.fragment;

import com.dalvitra.iyiqi.ui.view.progress.listener.impl.ProgressListenerAdapter;

class SendCardProgressListener extends ProgressListenerAdapter {
    final FragmentSendCard sendCardFragment;

    SendCardProgressListener(FragmentSendCard sendCardFragment) {
        this.sendCardFragment = sendCardFragment;
    }

    /**
     * Left empty, so no byte counts are shown during the upload.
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
        // Dismisses the progress dialog; SendCardCallback reports the server's answer.
        super.onProgressFinish(bytesRead, contentLength, done);
        this.sendCardFragment.progressDialog.dismiss();
    }
}
