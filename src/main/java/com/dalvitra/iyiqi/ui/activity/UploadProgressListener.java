/*
 * Progress listener for the personal-information upload. It ignores the start event and passes
 * progress to the base class. On finish it dismisses the activity's progress dialog, shows a
 * success toast and closes with result code 2.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;

import com.dalvitra.iyiqi.ui.view.progress.listener.impl.ProgressListenerAdapter;

class UploadProgressListener extends ProgressListenerAdapter {
    final SettingPersonalInformationActivity activity;

    UploadProgressListener(SettingPersonalInformationActivity settingPersonalInformationActivity) {
        this.activity = settingPersonalInformationActivity;

    }

    @Override
    public void onProgressStart(long contentLength, long downloadedLength, boolean done) {

    }

    @Override
    public void onProgress(long contentLength, long downloadedLength, boolean done) {
        super.onProgress(contentLength, downloadedLength, done);
    }

    @Override
    public void onProgressFinish(long contentLength, long downloadedLength, boolean done) {
        super.onProgressFinish(contentLength, downloadedLength, done);
        activity.progressDialog.dismiss();
        activity.showToast("修改成功");
        Intent intent = new Intent();
        // The caller receives the plain code 2 in onActivityResult, not RESULT_OK, which is -1;
        // the empty intent carries no data.
        activity.setResult(2, intent);
        activity.finish();
    }
}
