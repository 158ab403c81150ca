/*
 * Click handler that moves the user from AdentityActivity to LoginActivity with an intent that
 * carries no extras. The current screen is left open because finish is not called.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.view.View;

final class AdentityLoginClickListener implements View.OnClickListener {

    final AdentityActivity activity;

    AdentityLoginClickListener(AdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        intent.setClass(activity, LoginActivity.class);
        activity.startActivity(intent);
    }
}
