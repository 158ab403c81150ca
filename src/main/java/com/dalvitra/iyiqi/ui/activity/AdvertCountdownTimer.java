/*
 * Counts down on the advertising screen, showing the seconds left, then opens the main screen and
 * closes the advertising activity.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;

class AdvertCountdownTimer extends CountDownTimer {
    private final AdvertisingActivity activity;

    AdvertCountdownTimer(AdvertisingActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 2500 ms left shows "2" and anything under 1000 ms shows
        // "0".
        activity.tvTime.setText(""+millisUntilFinished/1000);
    }

    @Override
    public void onFinish() {
        activity.startActivity(new Intent(activity.context, MainActivity.class));
        activity.finish();
    }
}
