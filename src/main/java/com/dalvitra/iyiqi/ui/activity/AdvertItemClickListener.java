/*
 * Opens the student info screen for a tapped advert row, passing on the advert id read from the
 * clicked view's tag.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.view.View;

import com.dalvitra.iyiqi.R;

class AdvertItemClickListener implements View.OnClickListener {

    private final AdvertActivity activity;

    AdvertItemClickListener(AdvertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MystudentinfoActivity.class);
        // A tag that is not a String makes this cast throw; a missing tag passes null on as the
        // extra.
        String id = (String) v.getTag(R.id.studentid);
        intent.putExtra("advertid", id);
        activity.startActivity(intent);
    }
}
