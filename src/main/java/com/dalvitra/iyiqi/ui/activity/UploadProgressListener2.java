package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.ui.view.progress.listener.impl.ProgressListenerAdapter;
import com.dalvitra.iyiqi.utils.DialogUtils;

class UploadProgressListener2 extends ProgressListenerAdapter {
    private final ApplyCertificationActivity activity;

    UploadProgressListener2(ApplyCertificationActivity activity) {
        this.activity = activity;
    }

    /**
     * Intermediate progress is not shown.
     */
    @Override
    public void onProgress(long bytesWritten, long contentLength, boolean done) {
    }

    @Override
    public void onStart(long bytesWritten, long contentLength, boolean done) {
        super.onStart(bytesWritten, contentLength, done);
    }

    @Override
    public void onSuccess(long bytesWritten, long contentLength, boolean done) {
        super.onSuccess(bytesWritten, contentLength, done);
        // This class closes the progress dialog only here, on success.
        activity.progressDialog.dismiss();
        // What the confirm button does comes from activity.dialogClickListener.
        DialogUtils.showConfirmDialog(activity.context,"",activity.getString(R.string.up_success),"",activity.getString(R.string.make_sure),activity.dialogClickListener);
    }

}
