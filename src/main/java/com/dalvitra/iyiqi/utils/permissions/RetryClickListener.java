/*
 * Positive button of the rationale dialog. It keeps the denied permissions captured when the
 * dialog was built and, on tap, sends them to the system prompt, whose answer returns through
 * AcpActivity.
 */
package com.dalvitra.iyiqi.utils.permissions;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
    final PermissionRequester requester;
    final String[] permissions;

    RetryClickListener(PermissionRequester requester, String[] permissions) {
        this.requester = requester;
        this.permissions = permissions;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        requester.requestPermissions(permissions);
    }
}
