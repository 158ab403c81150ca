/*
 * Permission result listener for FragmentMain. Both the granted and the denied handler are empty,
 * so the outcome of the request changes nothing here.
 */
package com.dalvitra.iyiqi.ui.fragment;

import com.dalvitra.iyiqi.utils.permissions.PermissionListener;

import java.util.List;

class MainPermissionCallback implements PermissionListener {
    final FragmentMain mainFragment;

    MainPermissionCallback(FragmentMain mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onGranted() {
    }

    @Override
    public void onDenied(List<String> deniedPermissions) {
    }
}
