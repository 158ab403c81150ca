package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.ui.view.progress.listener.impl.ProgressListenerAdapter;
import com.dalvitra.iyiqi.utils.DialogUtils;

class RecruitProgressListener extends ProgressListenerAdapter {
    final RecruitAcivity activity;

    RecruitProgressListener(RecruitAcivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgress(long totalBytesRead, long contentLength, boolean done) {
    }

    @Override
    public void onProgressStart(long progress, long maxProgress, boolean done) {
        super.onProgressStart(progress, maxProgress, done);
    }

    @Override
    public void onProgressFinish(long progress, long maxProgress, boolean done) {
        super.onProgressFinish(progress, maxProgress, done);
        // The progress dialog is dismissed before the success dialog opens, so the two never show
        // together. Confirming then closes the screen.
        this.activity.progressDialog.dismiss();
        DialogUtils.showActionDialog(this.activity.context, "", "发布成功", "", "确定", new RecruitDialogFinishListener(this));
    }
}
