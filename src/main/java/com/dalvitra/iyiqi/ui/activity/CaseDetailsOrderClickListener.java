package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.view.View;

class CaseDetailsOrderClickListener implements View.OnClickListener {
    final CaseDetailsActivity activity;

    CaseDetailsOrderClickListener(CaseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Extras use "m"-prefixed keys that MakeSureOrderActivity must read under the same names.
        // Values are taken from the activity at click time.
        Intent intent = new Intent(activity, MakeSureOrderActivity.class)
                .putExtra("mArtworkContent", activity.artworkContent)
                .putExtra("mArtworkId", activity.artworkId)
                .putExtra("mArtworkPic", activity.artworkPic)
                .putExtra("mArtworkPrice", activity.artworkPrice)
                .putExtra("mArtworkType", activity.artworkType)
                .putExtra("mArtworkTitle", activity.artworkTitle);
        activity.startActivity(intent);
    }
}
