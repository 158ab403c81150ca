package com.dalvitra.iyiqi.ui.activity.main;

import android.view.View;

class ApprenticeSubmitListener implements View.OnClickListener {
    final ApprenticeActivity activity;

    ApprenticeSubmitListener(ApprenticeActivity hostActivity) {

        this.activity = hostActivity;
    }

    @Override
    public void onClick(View v) {
        // Submitting goes through submitForm. The clicked view is not read.
        activity.submitForm();
    }
}
