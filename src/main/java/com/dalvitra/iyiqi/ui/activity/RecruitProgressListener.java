/*
 * Tracks upload progress for the recruit post. Progress updates are ignored, start defers to the
 * base adapter, and finish also dismisses the activity's progress dialog.
 */
package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.ui.view.progress.listener.impl.ProgressListenerAdapter;

class RecruitProgressListener extends ProgressListenerAdapter {
    final RecruitAcivity activity;

    RecruitProgressListener(RecruitAcivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Left empty, so no byte counts are shown while uploading.
     */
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
        // Dismisses the progress dialog; RecruitHttpCallback reports the server's answer.
        this.activity.progressDialog.dismiss();
    }
}
