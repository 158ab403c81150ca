/*
 * Confirm handler for a clear-cache dialog: it closes the dialog, deletes the app's cache
 * directory recursively, and then refreshes the cache size on screen.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.DialogInterface;

import com.dalvitra.iyiqi.utils.FileUtils;

class ClearCacheClickListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    ClearCacheClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        boolean delete = FileUtils.deleteRecursively(activity.context.getCacheDir());
        // The size is refreshed only when the delete reports success; on failure the old figure
        // stays shown.
        if (delete) {
            activity.refreshCacheSize();
        }

    }
}
