/*
 * Opens ZhaoPinActivity for the shown card, passing the user id and the advert id taken from the
 * card's person.
 */
package com.dalvitra.iyiqi.ui.activity.main;

import android.content.Intent;
import android.view.View;

class BusinessCardZhaoPinClickListener implements View.OnClickListener {
    final BusinessCardActivity activity;

    BusinessCardZhaoPinClickListener(BusinessCardActivity businessCardActivity) {
        this.activity = businessCardActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, ZhaoPinActivity.class);
        intent.putExtra("userid", activity.id);
        // Requires activity.business and its person to be loaded before the click, since both are
        // dereferenced here.
        intent.putExtra("advertid", activity.business.getPerson().getAdvertid());
        activity.startActivity(intent);
    }
}
