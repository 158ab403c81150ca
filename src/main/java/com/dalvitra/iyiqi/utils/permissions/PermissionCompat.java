/*
 * Thin wrapper that routes the permission check, the request and the rationale query through the
 * support library's ContextCompat and ActivityCompat, which handle platform versions without
 * runtime permissions.
 */
package com.dalvitra.iyiqi.utils.permissions;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

class PermissionCompat {

    int checkSelfPermission(Context context, String permission) {
        return android.support.v4.content.ContextCompat.checkSelfPermission(context, permission);
    }

    void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
