/*
 * Dialog button listener for the update prompt; it starts downloadApk with the updateUrl that
 * checkUpdate stored just before showing the dialog.
 */
package com.dalvitra.iyiqi.base;

import android.content.DialogInterface;

class UpdateDialogListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    UpdateDialogListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.downloadApk(activity.updateUrl);
    }
}
