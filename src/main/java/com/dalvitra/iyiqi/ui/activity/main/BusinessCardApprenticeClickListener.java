/*
 * Opens ApprenticeActivity from a BusinessCardActivity click and carries the shown card's owner id
 * as the "userId" extra.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.content.Intent;
import android.view.View;

class BusinessCardApprenticeClickListener implements View.OnClickListener {
    final BusinessCardActivity activity;

    BusinessCardApprenticeClickListener(BusinessCardActivity businessCardActivity) {
        this.activity = businessCardActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, ApprenticeActivity.class);
        // The advert id is always 0 here, while BusinessCardZhaoPinClickListener reads it from the
        // card's person.
        intent.putExtra("advertid", 0);
        intent.putExtra("userId", activity.id);
        activity.startActivity(intent);
    }
}
