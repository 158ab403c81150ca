/*
 * Opens the donation screen for the case's artwork, passing as extras the artwork id, its picture
 * and the author nick currently held in the activity's fields.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.view.View;

class DonateClickListener implements View.OnClickListener {
    private final CaseDetailsActivity activity;

    DonateClickListener(CaseDetailsActivity caseDetailsActivity) {
        activity = caseDetailsActivity;
    }

    @Override
    public void onClick(View v) {
        Intent donate = new Intent(activity, DaShangActivity.class);
        donate.putExtra("artworkid", activity.artworkId);
        donate.putExtra("mArtworkPic", activity.pic);
        donate.putExtra("nick", activity.nick);
        activity.startActivity(donate);
    }
}
