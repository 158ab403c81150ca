/*
 * Closes the recruit screen when the publish-success dialog is confirmed, reaching the activity
 * through the progress listener it was given.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.DialogInterface;

class RecruitDialogFinishListener implements DialogInterface.OnClickListener {
    final RecruitProgressListener progressListener;

    RecruitDialogFinishListener(RecruitProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.progressListener.activity.finish();
    }
}
