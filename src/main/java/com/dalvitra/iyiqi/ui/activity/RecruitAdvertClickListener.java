/*
 * Opens the advert screen from the recruit screen with a plain intent that carries no extras; the
 * recruit screen is not finished.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.view.View;

class RecruitAdvertClickListener implements View.OnClickListener {
    final RecruitAcivity activity;

    RecruitAdvertClickListener(RecruitAcivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, AdvertActivity.class);
        this.activity.startActivity(intent);
    }
}
