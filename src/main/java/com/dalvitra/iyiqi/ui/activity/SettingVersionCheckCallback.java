/*
 * Handles a version-check result for SettingActivity. checkUpdate decides whether an update
 * applies, and the up-to-date toast is shown only when it returns false.
 */
package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.VersionEntity;

class SettingVersionCheckCallback implements ResultCallback<VersionEntity> {
    final SettingActivity activity;

    SettingVersionCheckCallback(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onResult(VersionEntity result) {
        if (!activity.checkUpdate(result)) {
            activity.showToast("当前已是最新版本");
        }
    }
}
