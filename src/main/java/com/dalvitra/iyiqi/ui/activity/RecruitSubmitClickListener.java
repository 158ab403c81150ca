/*
 * Checks that at least one image is chosen and the content text is non-empty, then shows progress
 * and starts the upload on a new thread; otherwise it shows a toast.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;

class RecruitSubmitClickListener implements View.OnClickListener {
    final RecruitAcivity activity;

    RecruitSubmitClickListener(RecruitAcivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.imagePaths != null && this.activity.imagePaths.size() != 0 && this.activity.etContent.getText().toString() != null && !this.activity.etContent.getText().toString().isEmpty()) {
            this.activity.showProgressDialog();
            new Thread(new RecruitUploadTask(this)).start();
        } else {
            this.activity.showToast("图片和内容不能为空");
        }
    }
}
