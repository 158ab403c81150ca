/*
 * Passes the version information from the update check unchanged to MainActivity.checkUpdate.
 */
package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.VersionEntity;

class VersionCheckCallback implements ResultCallback<VersionEntity> {
    private final MainActivity activity;

    VersionCheckCallback(MainActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onResult(VersionEntity data) {
        activity.checkUpdate(data);
    }
}
