/*
 * Confirm handler for a settings dialog that starts downloadApk with the activity's unusedText
 * value; it does not dismiss the dialog itself.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.DialogInterface;

class SettingDialogConfirmListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    SettingDialogConfirmListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.downloadApk(activity.unusedText);
    }
}
