/*
 * Shows the last stored advert image and runs a three-second countdown that ticks every second;
 * finishing the activity stops the timer.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.utils.ImageLoader;
import com.dalvitra.iyiqi.utils.PreferencesUtils;

public class AdvertisingActivity extends BaseActivity {

    @Bind(R.id.draweeView_ad)
    SimpleDraweeView draweeViewAd;
    @Bind(R.id.tv_time)
    TextView tvTime;

    /**
     * Total 3 * 1000 = 3000 ms with a 1000 ms tick interval; the timer holds this activity and is
     * created during field initialisation.
     */
    private CountDownTimer countDownTimer = new AdvertCountdownTimer(this, 3 * 1000, 1000);

    @Override
    public int getLayoutId() {
        return R.layout.activity_advertising;
    }

    @Override
    public void onViewClick(View v) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String imageUrl = (String) PreferencesUtils.getValue(context, "lastAdUrl", "");
        Uri uri = Uri.parse(imageUrl);
        ImageLoader.loadImage(draweeViewAd, uri);
        countDownTimer.start();
    }

    @Override
    public void finish() {
        super.finish();
        // Cancelling here stops further ticks once the activity has finished.
        countDownTimer.cancel();
    }

}
