package com.dalvitra.iyiqi.ui.fragment;

import com.dalvitra.iyiqi.ui.view.progress.listener.impl.ProgressListenerAdapter;
import com.dalvitra.iyiqi.utils.DialogUtils;

/**
 * Reports the end of the case upload.
 */
class AddCaseProgressListener extends ProgressListenerAdapter {
    final FragmentAddCase addCaseFragment;

    AddCaseProgressListener(FragmentAddCase addCaseFragment) {
        this.addCaseFragment = addCaseFragment;
    }

    /**
     * Intermediate progress is ignored; only the finish updates the screen.
     */
    @Override
    public void onProgress(long bytesRead, long contentLength, boolean done) {
    }

    @Override
    public void onStart(long bytesRead, long contentLength, boolean done) {
        super.onStart(bytesRead, contentLength, done);
    }

    @Override
    public void onFinish(long bytesRead, long contentLength, boolean done) {
        // Dismisses the progress dialog, then shows the success dialog, whose button is handled by
        // dialogListener.
        super.onFinish(bytesRead, contentLength, done);
        this.addCaseFragment.progressDialog.dismiss();
        DialogUtils.showActionDialog(this.addCaseFragment.getActivity(), "", "发布成功", "", "确定", this.addCaseFragment.dialogListener);
    }
}
