/*
 * Announces an update to the nearby list on the main screen. It puts a badge of 16 on the
 * bottom-navigation tab at position 1 and shows a short snackbar on the bar whose action opens
 * NearbyListActivity.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.view.View;

class NearbyUpdateSnackbarRunnable implements Runnable {
    private final MainActivity activity;

    NearbyUpdateSnackbarRunnable(MainActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void run() {
        // The arguments are the badge count and the tab position. Tab 1's badge is cleared by
        // MainTabSelectListener when that tab is chosen.
        activity.bottomNavigation.setNotification(16, 1);
        Snackbar.make(activity.bottomNavigation, "附近生活有更新", Snackbar.LENGTH_SHORT)
                .setAction("查看", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivity(new Intent(activity, NearbyListActivity.class));
                    }
                }).show();
    }
}
