/*
 * Forwards a tapped tag's advert id, result and position, each read as a String tag from the
 * clicked view, to the activity's dealAdvert handler.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.view.View;

import com.dalvitra.iyiqi.R;

class AdvertTagClickListener implements View.OnClickListener {
    private final AdvertActivity activity;

    AdvertTagClickListener(AdvertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String advertId = (String) v.getTag(R.id.studentid);
        String res = (String) v.getTag(R.id.res);
        String position = (String) v.getTag(R.id.position);
        activity.dealAdvert(advertId, res, position);
    }
}
