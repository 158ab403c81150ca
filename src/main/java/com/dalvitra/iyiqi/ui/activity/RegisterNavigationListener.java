/*
 * Opens the registration screen from the binding screen, putting a "from" extra of "register" on
 * the intent.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.view.View;

class RegisterNavigationListener implements View.OnClickListener {
    private final BindingActivity activity;

    RegisterNavigationListener(BindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent gotoCaptcha = new Intent();
        gotoCaptcha.putExtra("from", "register");
        gotoCaptcha.setClass(activity, RegisterActivity.class);
        activity.startActivity(gotoCaptcha);
    }
}
