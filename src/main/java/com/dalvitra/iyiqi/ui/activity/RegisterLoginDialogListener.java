/*
 * Dismisses the dialog, opens the login screen and finishes the registration screen; which button
 * was pressed is not checked.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

class RegisterLoginDialogListener implements DialogInterface.OnClickListener {
    final RegisterActivity activity;

    RegisterLoginDialogListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
        this.activity.finish();
    }
}
