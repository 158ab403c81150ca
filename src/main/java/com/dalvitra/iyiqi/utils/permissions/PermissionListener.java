/*
 * Callback for a request: onGranted when nothing is denied, onDenied with the permissions the user
 * kept denied.
 */
package com.dalvitra.iyiqi.utils.permissions;

import java.util.List;

public interface PermissionListener{
    void onGranted();
    void onDenied(List<String> permissions);
}
