/*
 * Positive button of the denied dialog. It opens the app's system settings page;
 * PermissionRequester.onActivityResult handles the return and re-checks the permissions.
 */
package com.dalvitra.iyiqi.utils.permissions;

import android.content.DialogInterface;

class SettingsClickListener implements DialogInterface.OnClickListener {
    final PermissionRequester requester;

    SettingsClickListener(PermissionRequester requester){
        this.requester = requester;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        requester.openAppSettings();
    }
}
