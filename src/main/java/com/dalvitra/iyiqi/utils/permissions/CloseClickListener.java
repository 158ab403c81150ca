/*
 * Handles the close button of the settings dialog. It reports the still-denied permissions to the
 * caller's listener, then finishes the host activity, which ends the flow.
 */
package com.dalvitra.iyiqi.utils.permissions;

import android.content.DialogInterface;

import java.util.List;

class CloseClickListener implements DialogInterface.OnClickListener {
    final PermissionRequester requester;
    final List permissions;

    CloseClickListener(PermissionRequester requester, List permissions) {
        this.requester = requester;
        this.permissions = permissions;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        requester.listener.onDenied(permissions);
        requester.finishActivity();
    }
}
