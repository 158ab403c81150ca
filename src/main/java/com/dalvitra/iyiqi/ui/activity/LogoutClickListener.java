/*
 * Confirm handler for a logout dialog: it dismisses the dialog, clears the in-memory session and
 * the stored preferences, then opens the login screen.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.dalvitra.iyiqi.AppContext;
import com.dalvitra.iyiqi.utils.PreferencesUtils;

class LogoutClickListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    LogoutClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Both the session and the preferences are cleared before LoginActivity starts, so the new
        // screen never sees the old session state.
        AppContext.getInstance().clearSession();
        PreferencesUtils.clear(activity.context);
        activity.startActivity(new Intent(activity.context, LoginActivity.class));

    }
}
