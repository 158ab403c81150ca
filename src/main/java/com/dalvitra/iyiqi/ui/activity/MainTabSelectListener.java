/*
 * Switches the main screen's bottom tabs. Each tab swaps from the current fragment to its slot in
 * the fragments array and clears that tab's notification badge. Tab 2 needs a login token in
 * preferences; without one it shows a toast, moves the bar back to tab 0, opens LoginActivity and
 * returns false. Other positions return true without switching.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dalvitra.iyiqi.utils.PreferencesUtils;

/**
 * 主界面tab切换
 */
class MainTabSelectListener implements AHBottomNavigation.OnTabSelectedListener {
    private final MainActivity activity;

    MainTabSelectListener(MainActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public boolean onTabSelected(int position, boolean wasSelected) {
        switch (position) {
            case 0:
                // The same index picks the array slot, the switchFragment position and the badge,
                // so all three must move together if tabs are reordered.
                activity.switchFragment(activity.currentFragment, activity.fragments[0], 0);
                activity.bottomNavigation.setNotification("", 0);
                break;
            case 1:
                activity.switchFragment(activity.currentFragment, activity.fragments[1], 1);
                activity.bottomNavigation.setNotification("", 1);
                break;
            case 2:
                // 未登录的情况下
                if (PreferencesUtils.getValue(activity.context, "token", "").toString().isEmpty()) {
                    // 显示提示
                    activity.showToast("");
                    // 切换到首页去
                    activity.bottomNavigation.setCurrentItem(0);
                    activity.startActivity(new Intent(activity.context, LoginActivity.class));
                    // This is the only path that returns false, reporting tab 2 as not selected.
                    return false;

                } else {
                    activity.switchFragment(activity.currentFragment, activity.fragments[2], 2);
                    activity.bottomNavigation.setNotification("", 2);
                }
                break;
        }
        return true;
    }
}
