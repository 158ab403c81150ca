/*
 * Runs uploadImages with the activity's chosen image paths off the main thread, as started by
 * RecruitSubmitClickListener.
 */
package com.dalvitra.iyiqi.ui.activity;

class RecruitUploadTask implements Runnable {
    final RecruitSubmitClickListener listener;

    RecruitUploadTask(RecruitSubmitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.uploadImages(this.listener.activity.imagePaths);
    }
}
