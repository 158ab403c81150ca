package com.dalvitra.iyiqi.ui.activity;

import android.support.design.widget.Snackbar;

class NearbyUpdateSnackbarRunnable implements Runnable {
    private final MainActivity activity;

    NearbyUpdateSnackbarRunnable(MainActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void run() {
        activity.bottomNavigation.setNotification(16, 1);
        Snackbar.make(activity.bottomNavigation, "附近生活有更新", Snackbar.LENGTH_SHORT).show();
    }
}
